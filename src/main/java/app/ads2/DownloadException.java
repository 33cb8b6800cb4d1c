/*
 * An IOException subtype that declares no members of its own.
 */
package app.ads2;

import java.io.IOException;

public final class DownloadException extends IOException {}
