/*
 * Defines a message type for an ad placement with int fields for format, placement and height and
 * a label string that starts out empty rather than null. setFormat and setPlacement store the
 * numeric value of an enum constant and refuse null and the UNRECOGNIZED constant. dynamicMethod
 * answers the base class's numbered requests.
 */
package app.ads2;

public final class Placement extends ProtoMessage6<Placement, PlacementBuilder> implements ResponseSource {
    public static final Placement DEFAULT_INSTANCE;
    public int format;
    public String label;
    public int placement;
    public int height;

    static {
        Placement adPlacement = new Placement();
        DEFAULT_INSTANCE = adPlacement;
        ProtoMessage6.defaultInstances.put(Placement.class, adPlacement);
    }

    public Placement() {
        super();
        this.label = "";
    }

    public static void setFormat(Placement message, AdFormat format) {
        if(format == null) {
            throw new NullPointerException();
        }

        // UNRECOGNIZED has no number to store, so it raises IllegalArgumentException and the field
        // keeps its previous value.
        if(format == AdFormat.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        message.format = format.number;
    }

    public static void setPlacement(Placement message, AdPlacement placement) {
        if(placement == null) {
            throw new NullPointerException();
        }

        if(placement == AdPlacement.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        message.placement = placement.number;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj1) {
        // Case 4 makes a new Placement, case 5 a PlacementBuilder, case 6 the shared default, case
        // 1 the byte 1 and case 3 a MessageInfo; other numbers return null.
        switch(method) {
            case 1: {
                return ((byte)1);
            }
            case 3: {
                Object[] objArr = {"", "", "", ""};
                return new MessageInfo(Placement.DEFAULT_INSTANCE, "", objArr);
            }
            case 4: {
                return new Placement();
            }
            case 5: {
                return new PlacementBuilder(null);
            }
            case 6: {
                return Placement.DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
