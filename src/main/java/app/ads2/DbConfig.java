package app.ads2;

/** The name of the database a service binding keeps its data in. */
public class DbConfig {
    public final String dbName;

    public DbConfig(String dbName) {
        this.dbName = dbName;
    }
}
