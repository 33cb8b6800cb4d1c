package app.ads2;

/** The report being built, shared by the tasks that add to it; every edit is made under lock. */
public final class ReportHolder {
    public final Object lock = new Object();
    public final MessageBuilderBase reportBuilder = (MessageBuilderBase) ReportMessage.DEFAULT_INSTANCE.createBuilder();
}
