package app.ads2;

/**
 * The report mode ClassDeclaration records (2 until one is set); value is the number written into
 * the message. No caller names a mode, so none is declared.
 */
public enum ReportMode {
    ;

    public final int value;

    private ReportMode(int value) {
        this.value = value;
    }
}
