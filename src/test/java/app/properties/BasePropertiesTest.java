/*
 * Checks BaseProperties' typed reads. getInteger returns the stored number and raises
 * EvalException when the key is missing or the text does not parse. getBoolean gives the default
 * only for a missing key. getIntegerOrDefault falls back to its default in both failure cases.
 */
package app.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ftp.api.EvalException;
import org.junit.Test;

public class BasePropertiesTest {

    @Test
    public void readsTypedValues() throws Exception {
        BaseProperties properties = new BaseProperties();
        properties.setInteger("port", -5);
        properties.setProperty("passive", "TRUE");
        properties.setProperty("anonymous", "yes");
        assertEquals(-5, properties.getInteger("port"));
        assertTrue(properties.getBoolean("passive", false));
        // A stored value other than a case-insensitive "true" reads false, even with a default of
        // true, because the default only applies when the key is absent.
        assertFalse(properties.getBoolean("anonymous", true));
        assertTrue(properties.getBoolean("missing", true));
    }

    @Test
    public void badOrMissingIntegersRaiseEvalException() {
        BaseProperties properties = new BaseProperties();
        // The leading space alone makes the integer parse fail, so getInteger below wraps a
        // NumberFormatException as the EvalException's cause.
        properties.setProperty("port", " 7");
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it cannot parse as an int.
        properties.setProperty("big", "3000000000");
        try {
            properties.getInteger("none");
            fail();
        } catch (EvalException e) {
            assertEquals("none not found", e.getMessage());
        }
        try {
            properties.getInteger("port");
            fail();
        } catch (EvalException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
        // The out-of-range value gives the default 9 just as the missing key on the next line
        // does.
        assertEquals(9, properties.getIntegerOrDefault("big", 9));
        assertEquals(9, properties.getIntegerOrDefault("none", 9));
    }
}
