package app.ads2;

/** The view of a custom-template native ad; AdServiceStub2 tells its clicks apart by this type. */
public interface CustomAdViewHolder extends AdRequestCallback {
}
