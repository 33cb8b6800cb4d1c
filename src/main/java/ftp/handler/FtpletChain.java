package ftp.handler;

import ftp.api.Ftplet;

/**
 * Holds several ftplets and is itself called as one ftplet.
 */
public interface FtpletChain extends Ftplet {
}
