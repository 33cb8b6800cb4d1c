package targeting;

/** The user's gender as the old mediation requests carry it. */
@Deprecated
public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
