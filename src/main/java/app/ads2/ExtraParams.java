package app.ads2;

/** The extra params of the ads client; its users only hold and pass it. */
public class ExtraParams {
}
