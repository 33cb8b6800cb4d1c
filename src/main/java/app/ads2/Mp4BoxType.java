/*
 * Holds packed integer codes for four-character MP4 box and sample-entry names, each computed once
 * by Util.getIntegerCodeForString when the class initializes, and turns a code back into text. An
 * instance wraps one such code so that toString can print it. Because the constants come from a
 * method call they are not compile-time constants, so they cannot be used as case labels in a
 * switch and have to be compared with == in if chains.
 */
package app.ads2;

/**
 * Represents MP4 box types.
 */
public class Mp4BoxType {

    /**
     * Every constant here is computed in textual order during static initialization, so Util must
     * already be usable the first time any code touches this class.
     */
    public static final int FTYP = Util.getIntegerCodeForString("ftyp");
    public static final int AVC1 = Util.getIntegerCodeForString("avc1");
    public static final int AVC3 = Util.getIntegerCodeForString("avc3");
    public static final int HVC1 = Util.getIntegerCodeForString("hvc1");
    public static final int HEV1 = Util.getIntegerCodeForString("hev1");
    public static final int S263 = Util.getIntegerCodeForString("s263");
    public static final int D263 = Util.getIntegerCodeForString("d263");
    public static final int MDAT = Util.getIntegerCodeForString("mdat");
    public static final int MP4A = Util.getIntegerCodeForString("mp4a");
    /**
     * The leading dot is one of the four characters, so this string still has length four like all
     * the others.
     */
    public static final int MP3 = Util.getIntegerCodeForString(".mp3");
    public static final int WAVE = Util.getIntegerCodeForString("wave");
    public static final int LPCM = Util.getIntegerCodeForString("lpcm");
    public static final int SOWT = Util.getIntegerCodeForString("sowt");
    public static final int AC3 = Util.getIntegerCodeForString("ac-3");
    public static final int DAC3 = Util.getIntegerCodeForString("dac3");
    public static final int EC3 = Util.getIntegerCodeForString("ec-3");
    public static final int DEC3 = Util.getIntegerCodeForString("dec3");
    public static final int DTSC = Util.getIntegerCodeForString("dtsc");
    public static final int DTSH = Util.getIntegerCodeForString("dtsh");
    public static final int DTSL = Util.getIntegerCodeForString("dtsl");
    public static final int DTSE = Util.getIntegerCodeForString("dtse");
    public static final int DDTS = Util.getIntegerCodeForString("ddts");
    public static final int TFDT = Util.getIntegerCodeForString("tfdt");
    public static final int TFHD = Util.getIntegerCodeForString("tfhd");
    public static final int TREX = Util.getIntegerCodeForString("trex");
    public static final int TRUN = Util.getIntegerCodeForString("trun");
    public static final int SIDX = Util.getIntegerCodeForString("sidx");
    public static final int MOOV = Util.getIntegerCodeForString("moov");
    public static final int MVHD = Util.getIntegerCodeForString("mvhd");
    public static final int TRAK = Util.getIntegerCodeForString("trak");
    public static final int MDIA = Util.getIntegerCodeForString("mdia");
    public static final int MINF = Util.getIntegerCodeForString("minf");
    public static final int STBL = Util.getIntegerCodeForString("stbl");
    public static final int AVCC = Util.getIntegerCodeForString("avcC");
    public static final int HVCC = Util.getIntegerCodeForString("hvcC");
    public static final int ESDS = Util.getIntegerCodeForString("esds");
    public static final int MOOF = Util.getIntegerCodeForString("moof");
    public static final int TRAF = Util.getIntegerCodeForString("traf");
    public static final int MVEX = Util.getIntegerCodeForString("mvex");
    public static final int MEHD = Util.getIntegerCodeForString("mehd");
    public static final int TKHD = Util.getIntegerCodeForString("tkhd");
    public static final int EDTS = Util.getIntegerCodeForString("edts");
    public static final int ELST = Util.getIntegerCodeForString("elst");
    public static final int MDHD = Util.getIntegerCodeForString("mdhd");
    public static final int HDLR = Util.getIntegerCodeForString("hdlr");
    public static final int STSD = Util.getIntegerCodeForString("stsd");
    public static final int PSSH = Util.getIntegerCodeForString("pssh");
    public static final int SINF = Util.getIntegerCodeForString("sinf");
    public static final int SCHM = Util.getIntegerCodeForString("schm");
    public static final int SCHI = Util.getIntegerCodeForString("schi");
    public static final int TENC = Util.getIntegerCodeForString("tenc");
    public static final int ENCV = Util.getIntegerCodeForString("encv");
    public static final int ENCA = Util.getIntegerCodeForString("enca");
    public static final int FRMA = Util.getIntegerCodeForString("frma");
    public static final int SAIZ = Util.getIntegerCodeForString("saiz");
    public static final int SAIO = Util.getIntegerCodeForString("saio");
    public static final int SBGP = Util.getIntegerCodeForString("sbgp");
    public static final int SGPD = Util.getIntegerCodeForString("sgpd");
    public static final int UUID = Util.getIntegerCodeForString("uuid");
    public static final int SENC = Util.getIntegerCodeForString("senc");
    public static final int PASP = Util.getIntegerCodeForString("pasp");
    public static final int TTML = Util.getIntegerCodeForString("TTML");

    static {
        // The vmhd code is computed but not kept as a constant.
        Util.getIntegerCodeForString("vmhd");
    }

    /**
     * MP4V is declared after the static block, so the vmhd call runs between the TTML and MP4V
     * initializers; moving declarations across the block changes only that order.
     */
    public static final int MP4V = Util.getIntegerCodeForString("mp4v");

    /**
     * These are sample-table boxes; STCO and CO64 both carry chunk offsets, at 32-bit and 64-bit
     * width, and STSZ and STZ2 both carry sample sizes, so a reader has to accept either form of
     * each.
     */
    public static final int STTS = Util.getIntegerCodeForString("stts");
    public static final int STSS = Util.getIntegerCodeForString("stss");
    public static final int CTTS = Util.getIntegerCodeForString("ctts");
    public static final int STSC = Util.getIntegerCodeForString("stsc");
    public static final int STSZ = Util.getIntegerCodeForString("stsz");
    public static final int STZ2 = Util.getIntegerCodeForString("stz2");
    public static final int STCO = Util.getIntegerCodeForString("stco");
    public static final int CO64 = Util.getIntegerCodeForString("co64");

    public static final int TX3G = Util.getIntegerCodeForString("tx3g");
    public static final int WVTT = Util.getIntegerCodeForString("wvtt");

    public static final int STPP = Util.getIntegerCodeForString("stpp");
    public static final int C608 = Util.getIntegerCodeForString("c608");
    public static final int SAMR = Util.getIntegerCodeForString("samr");
    public static final int SAWB = Util.getIntegerCodeForString("sawb");

    public static final int UDTA = Util.getIntegerCodeForString("udta");
    public static final int META = Util.getIntegerCodeForString("meta");

    public static final int ILST = Util.getIntegerCodeForString("ilst");
    public static final int MEAN = Util.getIntegerCodeForString("mean");
    public static final int NAME = Util.getIntegerCodeForString("name");
    public static final int DATA = Util.getIntegerCodeForString("data");

    public static final int EMSG = Util.getIntegerCodeForString("emsg");

    public static final int ST3D = Util.getIntegerCodeForString("st3d");
    public static final int SV3D = Util.getIntegerCodeForString("sv3d");
    public static final int PROJ = Util.getIntegerCodeForString("proj");

    public static final int VP08 = Util.getIntegerCodeForString("vp08"); // 4cc for VP8.
    public static final int VP09 = Util.getIntegerCodeForString("vp09"); // 4cc for VP9.
    public static final int VPCC = Util.getIntegerCodeForString("vpcC");

    public static final int CAMM = Util.getIntegerCodeForString("camm");

    public static final int ALAC = Util.getIntegerCodeForString("alac");

    public final int boxType;

    /**
     * Keeps the low three bytes and zeroes the top byte, so the result always lies between 0 and
     * 0xFFFFFF; for example 0x01000007 gives 0x000007.
     */
    public static int maskTo24Bits(int value) {
        return value & 0x00FFFFFF;
    }

    public static String toFourCc(int value) {
        // Emits the four bytes from most to least significant, each masked with 0xFF so that the
        // sign bits an arithmetic right shift brings in for negative codes are dropped. The
        // leading string literal makes every + a string concatenation, because char + char would
        // otherwise add the numbers. For example 0x66747970 splits into 0x66, 0x74, 0x79 and 0x70,
        // which print as ftyp.
        return "" + (char) (0xFF & (value >> 24)) + (char) (0xFF & (value >> 16)) + (char) (0xFF & (value >> 8)) + (char) (0xFF & value);
    }

    /**
     * Prints the wrapped code through toFourCc, so a code built from four ASCII letters shows up
     * as those letters.
     */
    @Override public String toString() {
        return toFourCc(boxType);
    }

    /**
     * No check is made: any int is accepted, including ones that match none of the constants, and
     * each of its bytes still prints as a char from 0 to 255.
     */
    public Mp4BoxType(int boxType) {
        this.boxType = boxType;
    }

}
