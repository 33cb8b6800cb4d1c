package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The EES program runtime of one app, in its plainest working form. The analytics store registers
 * in {@code environment.scope.values}, by name, the objects that the program may call (its remote
 * config and its logger), then loads the program that the app's config carries. Nothing in the
 * tree shows how the program's activities are run, so load keeps the program once its bytes can be
 * read, and reports an EesLoadException when they can't.
 */
public final class DataSource {
    public final Environment environment = new Environment();
    /** The events the program works on: the original, the current one, and those it logs. */
    public final ConditionSet data = new ConditionSet();
    /** The loaded program, null until load succeeds. */
    public EesProgramInfo program;

    /** The program's environment. */
    public static final class Environment {
        public final Scope scope = new Scope();
    }

    /** The named objects the program can reach. */
    public static final class Scope {
        public final Map<String, Object> values = new HashMap<>();
    }

    /** @throws EesLoadException when the program is missing or can't be read */
    public final void load(EesProgramInfo program) throws EesLoadException {
        try {
            if (!program.hasProgram()) {
                throw new IllegalArgumentException("no program");
            }
            program.toByteArray();
        } catch (RuntimeException e) {
            throw new EesLoadException("Unable to load EES program", e);
        }
        this.program = program;
    }
}
