package app.ads2;

/** The service object that ModuleServiceProvider supplies; its users only hold and pass it. */
public final class ModuleService {
}
