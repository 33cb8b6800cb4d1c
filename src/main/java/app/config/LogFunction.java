/*
 * Script built-in "log" that evaluates its arguments in the calling environment and passes them to
 * the event logger's Logger. The two flags fixed at construction are forwarded on every log call.
 * It returns UNDEFINED in every branch.
 */
package app.config;

import app.parse.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends AbstractScriptObject {
    public final EventLogger eventLogger;
    public final boolean logFlag;
    public final boolean logFlagSecondary;

    public LogFunction(EventLogger eventLogger, boolean logFlag, boolean logFlagSecondary) {
        super("log");
        this.eventLogger = eventLogger;
        this.logFlag = logFlag;
        this.logFlagSecondary = logFlagSecondary;
    }

    @Override
    public final Value2 construct(Environment2 context, List<Value2> args) {
        Utils.checkArgCount("log", 1, args);
        // One argument: it is the message, logged at level 3 with no extra values.
        if (args.size() == 1) {
            final Logger logger = this.eventLogger.logger;
            final Environment2 environment = context;
            logger.log(3, environment.evaluate(args.get(0)).asString(), Collections.<String>emptyList(), this.logFlag, this.logFlagSecondary);
            return Value2.UNDEFINED;
        } else {
            int level;
            // The first argument is a script level mapped to a logger level: 2→4, 3→1, 5→5, 6→2.
            // Any other number, such as 1 or 4, falls back to 3.
            switch (Utils.toInt(context.evaluate(args.get(0)).asDouble())) {
                default: {
                    level = 3;
                    break;
                }
                case 2: {
                    level = 4;
                    break;
                }
                case 3: {
                    level = 1;
                    break;
                }
                case 5: {
                    level = 5;
                    break;
                }
                case 6: {
                    level = 2;
                    break;
                }
            }
            final String string = context.evaluate(args.get(1)).asString();
            if (args.size() == 2) {
                final Logger logger2 = this.eventLogger.logger;
                final int n = level;
                logger2.log(n, string, Collections.<String>emptyList(), this.logFlag, this.logFlagSecondary);
                return Value2.UNDEFINED;
            } else {
                final List<String> list = new ArrayList<String>();
                // Only arguments 2 to 4 become extra values. A seven-argument call yields three
                // extras, and arguments past the fifth are never evaluated.
                for (int i = 2; i < Math.min(args.size(), 5); ++i) {
                    list.add(context.evaluate(args.get(i)).asString());
                }
                final Logger logger3 = this.eventLogger.logger;
                final int n2 = level;
                final String s = string;
                final boolean logFlag = this.logFlag;
                final boolean logFlagSecondary = this.logFlagSecondary;
                logger3.log(n2, s, list, logFlag, logFlagSecondary);
                return Value2.UNDEFINED;
            }
        }
    }
}
