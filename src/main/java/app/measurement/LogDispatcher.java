/*
 * Routes a message with up to three arguments to one of the manager logger's tagged loggers. The
 * logger is chosen from the numeric tag and two flags.
 */
package app.measurement;

import java.util.List;

public final class LogDispatcher {
	public final AudienceConfigStore manager;

	public final void log(int tag, String message, List<String> args, boolean crash, boolean packed) {
		TaggedLogger methodLogger;
		// Tag 1 uses warn, tag 2 uses debug/error and tag 4 uses debug. Tag 5 uses warn/verbose,
		// and tag 3 or any other value uses info. For example, tag 5 with crash false and packed
		// true selects verboseLogger.
		switch (tag - 1) {
		case 0:
			TaggedLogger tagSeparator = manager.manager.getLogger().warnLogger;
			methodLogger = tagSeparator;
			break;
		case 1:
			// Within tag 2, crash takes precedence over packed: crash gives debugLoggerNoCause,
			// and otherwise packed picks errorLogger over errorLoggerLocal.
			if (crash) {
				TaggedLogger debugLoggerNoCause = manager.manager.getLogger().debugLoggerNoCause;
				methodLogger = debugLoggerNoCause;
				break;
			} else if (!packed) {
				TaggedLogger errorLoggerNoCause = manager.manager.getLogger().errorLoggerLocal;
				methodLogger = errorLoggerNoCause;
				break;
			} else {
				TaggedLogger errorLogger = manager.manager.getLogger().errorLogger;
				methodLogger = errorLogger;
				break;
			}
		case 3:
			TaggedLogger debugLogger = manager.manager.getLogger().debugLogger;
			methodLogger = debugLogger;
			break;
		case 4:
			if (crash) {
				TaggedLogger warnLogger = manager.manager.getLogger().warnLogger;
				methodLogger = warnLogger;
				break;
			} else if (!packed) {
				TaggedLogger verboseLoggerNoCause = manager.manager.getLogger().verboseLoggerNoCause;
				methodLogger = verboseLoggerNoCause;
				break;
			} else {
				TaggedLogger verboseLogger = manager.manager.getLogger().verboseLogger;
				methodLogger = verboseLogger;
				break;
			}
		default:
			TaggedLogger infoLogger = manager.manager.getLogger().infoLogger;
			methodLogger = infoLogger;
			break;
		}
		// Only sizes 1 to 3 forward arguments. An empty list or one with four or more entries logs
		// the bare message, so extra entries are dropped.
		int outerCount = args.size();
		if (outerCount != 1) {
			if (outerCount == 2) {
				methodLogger.log(message, args.get(0), args.get(1));
				return;
			} else if (outerCount != 3) {
				methodLogger.log(message);
				return;
			} else {
				methodLogger.log(message, args.get(0), args.get(1), args.get(2));
				return;
			}
		} else {
			methodLogger.log(message, args.get(0));
			return;
		}
	}

	public LogDispatcher(AudienceConfigStore status) {
		this.manager = status;
	}
}
