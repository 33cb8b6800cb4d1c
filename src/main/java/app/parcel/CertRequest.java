package app.parcel;

import app.safeparcel.AbstractSafeParcelable;

/**
 * A lookup sent to the certificates service; each kind of lookup writes its own fields.
 */
public abstract class CertRequest extends AbstractSafeParcelable {
}
