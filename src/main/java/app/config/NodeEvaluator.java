package app.config;

/** Evaluates one node of a script in a scope. */
public interface NodeEvaluator {
    Value2 evaluate(Environment2 scope, Value2 node);
}
