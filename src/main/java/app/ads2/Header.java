package app.ads2;

/** The header of the ads client; its users only hold and pass it. */
public class Header {
}
