package app.ads2;

import java.security.SecureRandom;

public final class SecureRandomHolder extends ThreadLocal {
    @Override
    public final Object initialValue() {
        SecureRandom random = new SecureRandom();
        // Forces the generator to seed itself before first use
        random.nextLong();
        return random;
    }
}
