package app.ads2;

public final class Builder2 extends MessageBuilderBase<Message2, Builder2> implements ResponseSource {

    public Builder2() {
        super(Message2.DEFAULT_INSTANCE);
    }
}
