package app.ads2;

/** The consent info of the ads client; its users only hold and pass it. */
public class ConsentInfo {
}
