/*
 * Implements the bitwise operators of the command set. The constructor registers all seven
 * operators in the inherited list, and notImplemented relies on that list to tell an unknown
 * command from a registered one. call turns the callee name into an operator and checks the
 * argument count with a per-case code string. It then evaluates each argument through the
 * environment, converts the resulting double to int or long, and wraps the result in a
 * NumberValue. Shift amounts are masked to their low five bits, so every shift uses a distance
 * from 0 to 31.
 */
package app.config;

import app.parse.FunctionArgs;

import java.util.List;

public final class BitwiseCommands extends CommandFunction {

    public BitwiseCommands() {
        super();

        operators.add(Operator.BITWISE_AND);
        operators.add(Operator.BITWISE_LEFT_SHIFT);
        operators.add(Operator.BITWISE_NOT);
        operators.add(Operator.BITWISE_OR);
        operators.add(Operator.BITWISE_RIGHT_SHIFT);
        operators.add(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT);
        operators.add(Operator.BITWISE_XOR);
    }

    @Override
    public final Value2 call(String callee, Environment2 env, List<Value2> args) {

        Operator op = FunctionArgs.operatorOf(callee);

        switch (op) {

            case BITWISE_AND: {

                FunctionArgs.checkArgs("zze", 2, args);

                int a = FunctionArgs.toInt(env.evaluate(args.get(0)).asDouble());

                int b = FunctionArgs.toInt(env.evaluate(args.get(1)).asDouble());

                return new NumberValue(a & b);
            }

            case BITWISE_LEFT_SHIFT: {

                FunctionArgs.checkArgs("zzf", 2, args);

                int base = FunctionArgs.toInt(env.evaluate(args.get(0)).asDouble());

                long shift_amount = FunctionArgs.toLong(env.evaluate(args.get(1)).asDouble());

                // Masking keeps the distance in 0..31. A shift of 33 becomes 1, so 1 shifted by 33
                // yields 2, not 0.
                return new NumberValue(base << (int) (shift_amount & 0x1fL));
            }

            case BITWISE_NOT: {

                FunctionArgs.checkArgs("zzg", 1, args);

                int a = FunctionArgs.toInt(env.evaluate(args.get(0)).asDouble());

                // Two's-complement inversion, so 5 becomes -6 and 0 becomes -1.
                return new NumberValue(~a);
            }

            case BITWISE_OR: {

                FunctionArgs.checkArgs("zzh", 2, args);

                int a = FunctionArgs.toInt(env.evaluate(args.get(0)).asDouble());

                int b = FunctionArgs.toInt(env.evaluate(args.get(1)).asDouble());

                return new NumberValue(a | b);
            }

            case BITWISE_RIGHT_SHIFT: {

                FunctionArgs.checkArgs("zzi", 2, args);

                int base = FunctionArgs.toInt(env.evaluate(args.get(0)).asDouble());

                long shift_amount = FunctionArgs.toLong(env.evaluate(args.get(1)).asDouble());

                return new NumberValue(base >> (int) (shift_amount & 0x1fL));
            }

            case BITWISE_UNSIGNED_RIGHT_SHIFT: {

                FunctionArgs.checkArgs("zzj", 2, args);

                // Unlike the other cases, the base is a long, so this shift works on 64 bits while
                // the distance is still masked to 0..31. For example, 8 shifted by 34 uses
                // distance 2 and gives 2.
                long base = FunctionArgs.toLong(env.evaluate(args.get(0)).asDouble());

                long shift_amount = FunctionArgs.toLong(env.evaluate(args.get(1)).asDouble());

                return new NumberValue(base >>> (int) (shift_amount & 0x1fL));
            }

            case BITWISE_XOR: {

                FunctionArgs.checkArgs("zzk", 2, args);

                int a = FunctionArgs.toInt(env.evaluate(args.get(0)).asDouble());

                int b = FunctionArgs.toInt(env.evaluate(args.get(1)).asDouble());

                return new NumberValue(a ^ b);
            }

            default:
                // Reached for any operator this switch does not handle. notImplemented always
                // throws, so this return never completes normally.
                return super.notImplemented(callee);
        }
    }
}
