/*
 * Applies one fixed boolean circuit to the int fields of the ProtoFieldIndex held in state.
 * permute copies the fields it needs into locals, combines them using only AND, OR, XOR and NOT,
 * and stores the results back into the same object. No shift or arithmetic operator appears, so
 * bit i of every result depends only on bit i of the inputs, and the 32 bit positions run as 32
 * independent copies of the same circuit. Many fields are updated by XORing a computed value into
 * their previous content, and several fields are read early and overwritten later, so statement
 * order decides which values are old and which are new. Fields such as orientation, keywordFor,
 * laney and keywordTransient are only read here and act as fixed inputs to the step.
 */
package app.ads2;

/** Bit-sliced mixing step that updates the shared state in place; the byte arrays are not read or written. */
public final class KeccakPermutation implements BlockProcessor {

    /**
     * The reference is fixed at construction, but permute overwrites many of this object's int
     * fields on each call, so any other code holding the same instance sees those changes.
     */
    public final ProtoFieldIndex state;

    /**
     * Stores the given object as is; permute dereferences it at its first field read, so a null
     * here would make permute throw a NullPointerException.
     */
    public KeccakPermutation(ProtoFieldIndex state) {
        this.state = state;
    }

    /**
     * Once state is non-null, no field value can make this method throw, because every step is a
     * bitwise operator on int values.
     */
    @Override
    public final void permute(byte[] in, byte[] out) {
        ProtoFieldIndex p = this.state;
        int orientation = p.orientation;
        int keywordInterface = p.keywordInterface;
        // Worked example on the low four bits: with orientation 0b1100 and keywordInterface
        // 0b1010, t0 is 0b1000, t1 has low bits 0b0011, t2 is 0b0010, t3 is 0b1000 and t4 is
        // 0b1110.
        int t0 = orientation & keywordInterface;
        int t1 = ~orientation;
        int t2 = keywordInterface & t1;
        int t3 = ~t2 & keywordInterface;
        int t4 = orientation | keywordInterface;
        int lanek0 = p.lanek0;
        int keywordSuper = p.keywordSuper;
        int t5 = lanek0 ^ keywordSuper;
        int lanec0 = p.lanec0;
        int t6 = p.laneK;
        int keywordElse = p.keywordElse;
        int t7 = ~keywordElse;
        // laneA is read here before it is replaced by t54 further down. The ~keywordElse mask
        // keeps the bracket only where keywordElse is 0; for example, keywordElse 0b0110 keeps
        // only bits 0 and 3 of lanec0 ^ t5 ^ laneK. lanem then gets this value XORed with its own
        // previous content.
        int t8 = (lanec0 ^ t5 ^ t6) & t7 ^ p.laneA ^ p.lanem;
        p.lanem = t8;
        // The XOR fold ends with the old keywordAbstract, and the result becomes the new
        // keywordAbstract. As t9 it is reused in the later stores to laneA, laneJ, laned0, laneZ0
        // and others.
        int t9 = t5 ^ p.laneW ^ p.laneS0 ^ p.laneJ ^ p.keywordAbstract;
        p.keywordAbstract = t9;
        int visibilityMonitor = p.visibilityMonitor;
        int t10 = ~visibilityMonitor;
        int t11 = t9 & t10;
        int keywordFinal = p.keywordFinal;
        // laneN, laneV0, laneQ, laneL0, laneQ0, laneM, laneM0, laneS, laneX0, laneW0, laneT0 and
        // laneK0 are read in this block, and each is overwritten later in the method. These reads
        // must stay ahead of those writes, or the early terms would pick up new values.
        int t12 = p.laneN;
        int laneb0 = p.laneb0;
        int t13 = p.laneV0;
        int t14 = p.laneQ;
        int keywordInstanceof = p.keywordInstanceof;
        int t15 = p.laneL0;
        int t16 = p.laneQ0 ^ ~t15 & keywordFinal;
        int t17 = p.laneM;
        int t18 = p.laneM0;
        // keywordFinal acts as a selector. Where its bit is 1, the term is laneS ^ laneM0 ^
        // ((laneQ ^ laneM) & keywordInstanceof). Where it is 0, the term is laneS ^ (laneM &
        // keywordInstanceof).
        int t19 = p.laneS ^ t18 & keywordFinal ^ (keywordFinal & t14 ^ t17) & keywordInstanceof;
        // This is the old windowManager. Its field is rewritten further down by XORing a new term
        // into this captured value, and t20, t22, t26 and t62 all need the old value.
        int windowManager = p.windowManager;
        int t20 = windowManager | t19;
        int t21 = p.laneX0;
        int t22 = t19 & windowManager;
        int t23 = p.laneW0 ^ ~t21 & keywordFinal ^ (~keywordFinal & t13 ^ t14) & keywordInstanceof;
        int t24 = p.laneT0;
        int t25 = laneb0 ^ ~t12 & keywordFinal ^ ~(p.laneK0 ^ ~t24 & keywordFinal) & keywordInstanceof;
        // The bits of t25 pass only where the old windowManager is 0. t23 and the previous lanen
        // are then XORed in to form the new lanen.
        int t26 = ~windowManager & t25 ^ t23 ^ p.lanen;
        p.lanen = t26;
        int t27 = p.laneX ^ (t26 ^ keywordElse);
        int t28 = t26 | keywordElse;
        int showTick = p.showTick;
        int keywordPrivate = p.keywordPrivate;
        int t29 = p.laneF;
        int t30 = ~(~t28 & showTick) & keywordPrivate ^ t29;
        int t31 = t26 ^ showTick;
        int t32 = ~t26 & keywordElse;
        int t33 = ~keywordPrivate;
        int t34 = t32 & t33;
        int eventReporter = p.eventReporter;
        int t35 = p.laneH;
        int t36 = showTick & t32;
        int t37 = p.laneC0;
        int t38 = t26 & keywordElse;
        int t39 = showTick & t38;
        int t40 = p.laneR0;
        int t41 = p.laner0 ^ t26;
        int t42 = t41 & t33;
        int t43 = t7 & t26;
        int t44 = keywordElse | t43;
        int t45 = p.laneO;
        int keywordImplements = p.keywordImplements;
        // keywordImplements here is the value captured above, not the one written later from t216.
        // eventReporter and keywordImplements serve as bit masks that decide which bracketed terms
        // reach the new keywordCase.
        int t46 = t30 ^ ~(t37 ^ ~t32 & showTick) & eventReporter
                ^ (t31 ^ showTick & t44 & keywordPrivate ^ eventReporter & t34) & keywordImplements ^ p.keywordCase;
        p.keywordCase = t46;
        int t47 = ~t46;
        int t48 = t8 & t47;
        int t49 = t46 | t8;
        int t50 = t49 & t47;
        int t51 = t8 ^ t46;
        int t52 = ~(t8 & t46);
        int t53 = t46 & t52;
        int t54 = t9 & t47;
        int t55 = t46 | t9;
        // laneA gets the bits of the new keywordAbstract that are clear in the new keywordCase.
        // For example, t9 0b0110 and t46 0b0011 give 0b0100.
        p.laneA = t54;
        // The chained assignment stores the new keywordImport and also keeps it in t56. The later
        // terms t127, t128, t346 and t364 use the new value without reading the field again.
        int t56 = p.keywordImport = ~((t38 ^ t36) & t33 ^ ~t43 & showTick ^ p.laned0) & keywordImplements
                ^ (t31 ^ t44 & t33 ^ ~(t40 ^ (t26 ^ t39 | keywordPrivate)) & eventReporter) ^ p.keywordImport;
        int t57 = t29 ^ (t28 ^ t39 | keywordPrivate) ^ (t44 ^ t36 ^ t42) & eventReporter
                ^ ~(t41 ^ (t43 ^ t36) & keywordPrivate ^ eventReporter & t42) & keywordImplements ^ p.keywordNew;
        p.keywordNew = t57;
        int keywordTransient = p.keywordTransient;
        int t58 = ~keywordTransient;
        int t59 = t57 & t58;
        int t60 = t57 & keywordTransient;
        int t61 = p.keywordThrows = ~(t32 ^ t35 ^ eventReporter & ~(t44 ^ t45)) & keywordImplements
                ^ (t27 ^ ~((t43 ^ showTick & t43) & keywordPrivate) & eventReporter) ^ p.keywordThrows;
        // This mirrors the lanen update above, but lets t25's bits through where windowManager is
        // set rather than clear. It then XORs in t23 and the previous lanex.
        int t62 = t23 ^ windowManager & ~t25 ^ p.lanex;
        p.lanex = t62;
        int keywordSynchronized = p.keywordSynchronized;
        int t63 = keywordSynchronized & t62;
        int lanep = p.lanep;
        int t64 = ~t62;
        int t65 = lanep & t64;
        int keywordContinue = p.keywordContinue;
        int t66 = ~keywordContinue;
        int t67 = p.laneU0;
        int t68 = p.laneP;
        int t69 = p.laneF0;
        int t70 = lanep ^ t62;
        int t71 = p.laneo0 ^ t70;
        int t72 = keywordSynchronized & t70;
        int laneh0 = p.laneh0;
        int keywordDo = p.keywordDo;
        int t73 = ~t70 & keywordSynchronized ^ lanep;
        int t74 = t62 ^ keywordSynchronized & t64;
        int t75 = p.laneT;
        int t76 = ~(laneh0 ^ (t65 ^ t72) & keywordContinue) & keywordDo;
        int t77 = p.laneU ^ ~t75 & t62;
        int lanee0 = p.lanee0;
        int t78 = p.laneY;
        // The new keywordStrictfp is kept in t79. t79 later gates terms in the keywordPrivate,
        // keywordVolatile, lanep and lanel updates.
        int t79 = p.keywordStrictfp = (~lanee0 & t62 ^ t78) & keywordDo ^ (t69 & t62 ^ t68) ^ p.keywordStrictfp;
        int t80 = (t78 ^ p.lanet0 & t64) & keywordDo ^ (t67 & t64 ^ t68) ^ p.keywordPackage;
        p.keywordPackage = t80;
        int t81 = t62 | lanep;
        int t82 = p.lanem0 ^ t81;
        int t83 = t80 | t53;
        int t84 = p.laneV ^ t82;
        int t85 = (t82 ^ keywordSynchronized & t65 & t66) & keywordDo;
        int t86 = t65 ^ keywordSynchronized & t81;
        int t87 = t86 & keywordContinue;
        int t88 = t80 | keywordTransient;
        int laneh = p.laneh;
        int t89 = ~laneh;
        int t90 = t81 & t64;
        int t91 = ~t90 & keywordSynchronized;
        int t92 = ~t91 & keywordContinue;
        int t93 = ~lanep & t62 & keywordSynchronized;
        int t94 = ~(t86 ^ (t65 ^ t91) & t66) & keywordDo;
        // The new windowManager stays in t95. t95 is used as an OR operand in the keywordReturn,
        // laneV and laneh updates, where each set bit forces that OR term to 1, and as the ~t95
        // mask in keywordElse.
        int t95 = p.windowManager = (~t71 & keywordContinue ^ t73
                ^ ~(t73 ^ ~(t81 ^ t72) & keywordContinue) & keywordDo) & t89
                ^ ((~(t90 ^ t93) & keywordContinue ^ t73) & keywordDo ^ ((p.laneG ^ t90 | keywordContinue) ^ t71))
                ^ windowManager;
        // keywordFinal here is the value read near the top, because the field itself is only
        // rewritten at the end of the method.
        p.laneN0 = t77 ^ ~(~p.laneN0 & t62 ^ p.lanes0) & keywordDo ^ keywordFinal;
        int t96 = p.laneE;
        int t97 = p.laneB;
        int lanez0 = p.lanez0;
        int t98 = p.lanex0 ^ ~lanez0 & t62 ^ ~(t96 & t62 ^ t97) & keywordDo ^ p.lanec;
        p.lanec = t98;
        int t99 = p.laneL;
        int t100 = p.laneP0;
        // t98, the new lanec, combines with orientation, keywordInterface, laneL and laneP0 into
        // the terms t101 through t118. The keywordImplements, keywordDo, keywordSuper and laneo0
        // updates below pick among these terms using t202 and t57.
        int t101 = t100 ^ (t98 | t4);
        int t102 = orientation ^ (t98 | t99);
        int t103 = ~t98;
        int t104 = keywordInterface & t103;
        int t105 = t0 ^ t104;
        int t106 = t100 ^ (t98 | t2);
        int t107 = t3 ^ t100 & t103;
        int t108 = t99 & t103;
        int t109 = t100 ^ t98;
        int t110 = orientation ^ (t98 | orientation);
        int t111 = orientation & t103;
        int t112 = t0 ^ t111;
        int t113 = t2 & t103;
        int t114 = t98 | t100;
        int t115 = orientation ^ t111;
        int t116 = t100 ^ t108;
        int t117 = orientation ^ t104;
        int t118 = t98 | keywordInterface;
        int t119 = lanep & t62;
        int t120 = ~t119 & t62;
        int t121 = p.laneJ0;
        int t122 = t119 ^ keywordSynchronized;
        // laneh here is the old value captured above, since the laneh field is only replaced
        // later. Where old laneh has a bit set, the OR term contributes 1 at that bit before
        // lanew's previous value is folded in.
        int t123 = t122 ^ keywordContinue ^ t85 ^ (laneh | t84 ^ keywordDo & (t72 ^ t119 & keywordContinue))
                ^ p.lanew;
        p.lanew = t123;
        int t124 = keywordSynchronized & t119 ^ t81;
        // The new keywordClass stays in t125. Both t125 and ~t125 later act as masks in the
        // keywordDefault, laned and keywordSynchronized updates.
        int t125 = p.keywordClass = (laneh | t122 ^ (t119 ^ t63 | keywordContinue) ^ t76) ^ (t66 & t119 ^ t124 ^ t94)
                ^ p.keywordClass;
        int t126 = t124 ^ t87 ^ ~(t93 ^ t120 ^ t92) & keywordDo
                ^ ((t63 ^ ~(t120 ^ t121) & keywordContinue) & keywordDo ^ (t74 ^ keywordContinue & t64)) & t89
                ^ p.keywordBreak;
        p.keywordBreak = t126;
        int t127 = t56 | t126;
        int t128 = ~t56;
        int t129 = t16 ^ keywordInstanceof & ~(t24 ^ keywordFinal & t13);
        int t130 = t126 & t128;
        int t131 = p.keywordProtected ^ (t129 ^ t22);
        p.keywordProtected = t131;
        int keywordCatch = p.keywordCatch;
        int t132 = t131 ^ keywordCatch;
        int lastMaxWidth = p.lastMaxWidth;
        int t133 = lastMaxWidth & t132;
        int keywordFor = p.keywordFor;
        int t134 = t132 | keywordFor;
        int t135 = ~keywordFor;
        // keywordFor, keywordCatch, lastMaxWidth and keywordFinally are only read in this method.
        // Together with t131, the new keywordProtected, they build the terms that end in
        // keywordExtends, lanea, laneg and lanee.
        int t136 = (~t132 & lastMaxWidth ^ t132) & t135;
        int keywordFinally = p.keywordFinally;
        int t137 = (keywordCatch ^ t133) & keywordFinally;
        int t138 = t132 ^ lastMaxWidth;
        int t139 = ~t131;
        int t140 = keywordCatch & t139;
        int t141 = lastMaxWidth & t140;
        int t142 = ~keywordCatch;
        int t143 = lastMaxWidth & (t131 & t142);
        int t144 = t139 & lastMaxWidth;
        int t145 = ~(t143 ^ keywordFor & t143) & keywordFinally;
        int t146 = t131 | keywordCatch;
        int t147 = ~t146 & lastMaxWidth;
        int t148 = t138 ^ (keywordFor | t147) ^ (t143 ^ t141 & t135) & keywordFinally;
        int t149 = t142 & t146;
        int t150 = lastMaxWidth & t146 ^ (keywordFor | keywordCatch ^ t141)
                ^ ~(t149 ^ t143 ^ (t140 ^ t133) & t135) & keywordFinally;
        int laneb1 = p.laneb1;
        int t151 = p.laneZ0 ^ laneb1 & t131 ^ p.keywordStatic;
        p.keywordStatic = t151;
        // The stores from laneb1 through laneO0 each depend only on t9, t151, t46 and their old
        // values, and a few reduce by identity. Since x & ~y ^ x equals x & y, laneB0 is t151 &
        // t46, and laneX0 is t153 & t46.
        int t152 = ~t9 & t151;
        p.laneb1 = t152 ^ t46;
        int t153 = t9 & t151;
        p.laneQ0 = ~t153 & t151 ^ t54;
        p.laneO = t153 ^ t46;
        p.laneX0 = t153 ^ t153 & t47;
        int t154 = t46 | t151;
        p.laned0 = t9 ^ t154;
        p.laneZ0 = ~t151 & t9 ^ t152 & t47;
        p.laneB0 = t151 & t47 ^ t151;
        int t155 = t9 ^ t151;
        int t156 = t151 | t9;
        p.laneK = t156 ^ t55;
        p.laneA0 = t151 ^ t156 & t47;
        p.laney0 = t155 & t47 ^ t156;
        p.lanew0 = t154;
        p.laneO0 = t155 ^ t154;
        int t157 = t131 ^ t144;
        int t158 = keywordFor & t157 ^ t157;
        int keywordNative = p.keywordNative;
        int t159 = (~(t147 ^ (t157 | keywordFor)) & keywordFinally ^ (~(t149 ^ t144) & keywordFor ^ t157))
                & keywordNative ^ t150 ^ p.keywordExtends;
        p.keywordExtends = t159;
        int t160 = ~p.laneC & t131 ^ p.laneI0 ^ p.keywordGoto;
        p.keywordGoto = t160;
        int t161 = t9 & t160;
        // By the same identity this is t161 & visibilityMonitor, the bits set in t9, t160 and
        // visibilityMonitor at once.
        p.laneI0 = t161 & t10 ^ t161;
        int t162 = visibilityMonitor | t160;
        int t163 = t159 | t127;
        int t164 = ~t160;
        p.laneq0 = t9 & t164 ^ t162;
        int t165 = t123 & t160;
        int t166 = ~(t158 ^ (~t144 & keywordFor ^ t131) & keywordFinally) & keywordNative;
        int t167 = t148 ^ (t136 ^ ~(t143 ^ t144 & t135) & keywordFinally) & keywordNative ^ p.lanea;
        p.lanea = t167;
        int laneq = p.laneq;
        // The chained assignment stores laneq ^ t167 as the new laneY0. It is also kept in t168,
        // which t174 masks with ~laney.
        int t168 = p.laneY0 = laneq ^ t167;
        int t169 = t160 & t10;
        int laney = p.laney;
        int t170 = ~laney;
        int t171 = t123 & t167;
        int t172 = t160 ^ t167;
        int t173 = t172 ^ t123;
        int t174 = t168 & t170;
        int t175 = t167 | laneq;
        int t176 = laney | t167;
        int t177 = t167 & t164;
        int t178 = t177 ^ t171;
        int t179 = t167 ^ t123 & t177;
        int t180 = ~t177;
        int t181 = t61 & (t160 ^ t123 & t180);
        int t182 = ~t172 & t123 ^ t160;
        int t183 = t123 & (t160 & t167);
        int t184 = ~t167;
        int t185 = t160 & t184;
        int t186 = ~t185;
        int t187 = t123 & t186;
        int t188 = t172 ^ t187;
        int t189 = t123 & (t167 | t185);
        int t190 = t61 & (t177 ^ t189);
        int t191 = t123 & t185;
        int t192 = t61 & ~t191;
        int t193 = t61 & ~(t185 ^ t191);
        int t194 = t185 ^ t187;
        int t195 = t191 ^ t180 & t167;
        int t196 = t61 & (t167 ^ t171);
        int t197 = t172 ^ t191;
        int t198 = t160 | t167;
        int t199 = t198 ^ t187;
        int t200 = p.laneI;
        int t201 = ~t198 & t123 ^ t167;
        int t202 = t200 & t131 ^ p.lanef0 ^ p.lanes;
        p.lanes = t202;
        // t202 is the new lanes. Together with t57 (new keywordNew), t80 (new keywordPackage) and
        // keywordTransient, it builds the terms t203 to t244. The showTick, keywordDefault, laned
        // and keywordSynchronized updates below select among these terms with t321.
        int t203 = t116 ^ (t202 | t114);
        int t204 = t202 & t58;
        int t205 = ~t80;
        int t206 = t204 ^ t204 & t205;
        int t207 = t206 | t57;
        int t208 = t57 & ~(t202 ^ (t80 | t204));
        int t209 = t116 ^ ~t110 & t202;
        int t210 = t106 ^ t202 & t1 ^ t57;
        int t211 = ~t202;
        int t212 = t109 ^ t118 & t211 ^ (t57 | t2 ^ t105 & t202);
        int t213 = ~t57;
        int t214 = (t113 ^ t202 & t109) & t213;
        int t215 = t206 ^ (t202 | t57);
        // The bracket ORs in t159, the new keywordExtends, so it is 1 wherever t159 is set. The
        // result is then XORed into the old keywordImplements captured above.
        int t216 = p.keywordImplements = (t102 ^ ~t111 & t202) & t57 ^ t209
                ^ (t159 | t108 ^ t202 & t118 ^ (t57 | t117 & t202)) ^ keywordImplements;
        int t217 = keywordTransient & t202;
        int t218 = t217 & t205;
        int t219 = t206 ^ t218 & t213;
        int t220 = t202 ^ keywordTransient;
        int t221 = t115 & t202;
        int t222 = t220 ^ t80 ^ t208;
        int t223 = ~t159;
        int t224 = keywordTransient & t211;
        int t225 = keywordTransient & ~t224;
        int t226 = t225 ^ t218;
        int t227 = t226 ^ t59;
        int t228 = t80 | t225;
        int t229 = t220 ^ t228 ^ t57 & (t220 ^ t218);
        int t230 = t225 ^ t88 ^ ~(keywordTransient ^ t228) & t57;
        int t231 = t217 ^ t228;
        int t232 = t231 ^ t60;
        int t233 = keywordTransient ^ t224 & t205;
        int t234 = keywordTransient ^ (t57 | t233);
        int t235 = t224 ^ t80 ^ t59;
        int t236 = t220 ^ (t80 | t224);
        int t237 = t125 | t57 & t236;
        int t238 = t236 ^ t57 & t233;
        // The new keywordDo stays in t239. Its complement later masks lanea1.
        int t239 = p.keywordDo = t209 ^ (t106 ^ (t202 | t107)) & t213
                ^ (t108 ^ t221 ^ (t101 ^ t221 | t57)) & t223 ^ keywordDo;
        int t240 = t202 | keywordTransient;
        int t241 = t240 ^ t207;
        int t242 = t240 ^ t218 ^ ~t226 & t57;
        int t243 = ~(t240 ^ t220 & t205) & t57 ^ t231;
        int t244 = t224 ^ (t80 | t202) ^ ~t240 & t57;
        int t245 = p.keywordSuper = t210 ^ (t104 & t202 ^ t214 | t159) ^ keywordSuper;
        p.laneo0 = t212 ^ ((t116 ^ t112 & t211) & t213 ^ t203) & t223 ^ keywordNative;
        int t246 = keywordCatch & t131;
        int t247 = ~t246;
        int t248 = ~(t131 ^ (keywordFor | t246 ^ t143) ^ t137) & keywordNative;
        int t249 = lastMaxWidth & t247;
        int t250 = keywordFinally & ~(keywordFor & ~(t149 ^ lastMaxWidth & ~(keywordCatch & t247)))
                ^ (t138 ^ keywordFor & ~t249) ^ t166 ^ p.laneg;
        p.laneg = t250;
        // t251 keeps the bits of the new keywordGoto that are clear in the new laneg. The stores
        // from laneJ through laneL0 are all small functions of t9, t160, t250 and
        // visibilityMonitor.
        int t251 = t160 & ~t250;
        int t252 = t9 & t251;
        int t253 = ~t251;
        int t254 = t9 & t253;
        p.laneJ = t252 ^ t11;
        int t255 = t160 & t253;
        int t256 = t9 & ~t255;
        p.laneN = t255 ^ t169;
        p.laneL = (visibilityMonitor | t255) ^ t255;
        int t257 = t251 ^ t161;
        int t258 = t250 ^ t160;
        p.laneX = t258 ^ t256 ^ t255 & t10;
        p.laneR = t9 & t250 ^ t258 ^ visibilityMonitor;
        int t259 = t250 & t160;
        int t260 = t9 & t259;
        p.lanec0 = (t259 ^ t256) & t10 ^ t252;
        int t261 = t160 | t250;
        p.laneT = visibilityMonitor & ~(t261 ^ t260) ^ t257;
        int t262 = t250 & t164;
        int t263 = t9 & t262;
        p.keywordNative = t258 ^ t263 ^ t254 & t10;
        int t264 = t160 | t262;
        p.laneG = t257 & t10 ^ (t9 & ~t258 ^ t264);
        int t265 = t9 & ~t261 ^ t264;
        p.laneK0 = t261 ^ t252 ^ t265 & t10;
        p.lanex0 = t265 ^ visibilityMonitor & ~(t261 ^ t263);
        p.laneE = t260 ^ (t264 ^ t254) & t10;
        // The chained assignment first sets laneD, then XORs that same value with t162 to form
        // laneL0.
        p.laneL0 = (p.laneD = t9 & ~t262 ^ t251) ^ t162;
        int t266 = t146 ^ t249 ^ t134 ^ t145 ^ t248 ^ p.lanee;
        p.lanee = t266;
        int t267 = t266 & t48;
        int t268 = t80 | t267;
        // laneT0 gets the bits of t266 that are clear in both t49 and the new keywordPackage, and
        // t269 keeps the same value for the laneV update.
        int t269 = p.laneT0 = ~t49 & t266 & t205;
        int t270 = t266 & t46;
        int t271 = (t8 ^ t270) & t205;
        int t272 = t266 & t52;
        int t273 = t266 & t51;
        int t274 = t53 ^ t267 ^ t273 & t205 | keywordTransient;
        int t275 = ~(t53 ^ t273) & t80;
        int t276 = t48 ^ t272;
        int t277 = p.lanef0 = ~t51 & t266;
        int t278 = t270 ^ t49;
        int t279 = t53 ^ t266;
        p.laneW = t279;
        int t280 = p.laner0 = t46 ^ t272 ^ (t80 | t279);
        int t281 = t49 & t266;
        int t282 = t281 & t205;
        int t283 = t48 ^ t281;
        p.laneC0 = t283;
        // laneM is assigned inside the expression, and laneB is laneM XORed with (t8 ^ t282) where
        // keywordTransient is 0.
        int t284 = p.laneB = (p.laneM = t279 ^ t283 & t205) ^ (t8 ^ t282) & t58;
        int t285 = t274 ^ (t268 ^ t283) ^ (t95 | t277 ^ t282) ^ p.keywordReturn;
        p.keywordReturn = t285;
        int t286 = ~t285;
        int t287 = t216 & t285;
        int t288 = p.laneQ = t46 ^ t266 & t8;
        int t289 = t216 & t286;
        int t290 = t51 ^ t266;
        p.lanet0 = t290;
        p.laneV = ((~t278 & t80 ^ t290) & t58 ^ t269 | t95) ^ t284 ^ lastMaxWidth;
        // keywordElse is updated from its own captured old value. The ~t95 mask drops the last
        // bracket wherever the new windowManager is set.
        int t291 = p.keywordElse = t80 & t278 ^ t279 ^ (keywordTransient | t283 ^ t275)
                ^ ((t290 ^ t271 | keywordTransient) ^ t280) & ~t95 ^ keywordElse;
        p.laneh = (t276 ^ (t266 & t47 ^ t51 ^ t279 & t205 | keywordTransient) | t95)
                ^ (t288 ^ t83 ^ (t8 ^ (t46 ^ ~t50 & t266 | t80)) & t58) ^ laneh;
        // The new lanei is kept in t292. t292 is used as an OR operand in lanez and laneH, and
        // ~t292 masks lanec1 and laneU.
        int t292 = p.lanei = t131 & ~p.laneE0 ^ p.laneG0 ^ p.lanei;
        int t293 = t129 ^ t20 ^ p.lanej;
        p.lanej = t293;
        int laneb = p.laneb;
        int t294 = laneb ^ t293;
        int keywordVolatile = p.keywordVolatile;
        int t295 = keywordVolatile & t294;
        int t296 = p.laneZ;
        int t297 = keywordFor & t295 ^ t296;
        int t298 = t294 ^ keywordVolatile;
        int t299 = p.lanez ^ t298;
        // laneg0 and lanen0 are captured before their fields are rewritten just below. t305, t315
        // and t321 need these old values.
        int laneg0 = p.laneg0;
        int keywordDefault = p.keywordDefault;
        int t300 = ~keywordDefault;
        int t301 = ~lastMaxWidth;
        int t302 = p.laneH0 ^ t293;
        p.laneP = (keywordFor & ~t302 ^ t296) & t300;
        int t303 = ~t293;
        int t304 = laneb | t293;
        int t305 = ((keywordFor & ~t298 ^ laneg0) & t300 ^ t293) & t301;
        int t306 = ~t304 & keywordVolatile;
        int t307 = (t294 ^ t306) & t135;
        int t308 = ~laneb & t293;
        int t309 = ~t308;
        int t310 = p.laneW0 = t293 & t309;
        int t311 = t309 & keywordVolatile;
        int t312 = (keywordFor & ~(laneb ^ t311) ^ (t306 ^ t293)) & t300;
        int t313 = keywordVolatile & t308 ^ t308 ^ keywordFor & t302 | keywordDefault;
        int lanen0 = p.lanen0;
        int t314 = t311 ^ t294;
        int t315 = ~(keywordFor & ~t314 ^ laneg0) & keywordDefault;
        int t316 = keywordFor & t314;
        int t317 = laneb & t303;
        p.laneg0 = t317;
        int t318 = (t317 ^ keywordFor & t317) & t300;
        int t319 = t293 | t317;
        p.lanen0 = t319;
        int t320 = keywordVolatile & t319;
        int t321 = (t297 ^ (t308 ^ lanen0 ^ keywordFor & ~(t303 & keywordVolatile ^ t304)) & t300) & t301
                ^ (t299 ^ ((t317 ^ t320) & t135 | keywordDefault)) ^ p.keywordPublic;
        p.keywordPublic = t321;
        int t322 = ~t321;
        // The new showTick stays in t323. Its complement later masks lanev0 and laneM0.
        int t323 = p.showTick = t222 ^ t230 & t322 ^ t237 ^ showTick;
        p.keywordDefault = t238 ^ (t321 | t234) ^ (t125 | t243 ^ t227 & t322) ^ keywordDefault;
        int t324 = ~t125;
        p.laned = t235 ^ (t321 | t232) ^ (t241 ^ (t321 | t244)) & t324 ^ p.laned;
        int t325 = (t219 ^ (t321 | t215)) & t324 ^ (t242 ^ t229 & t322) ^ keywordSynchronized;
        p.keywordSynchronized = t325;
        int t326 = t291 & t325;
        // laneu0 and laneb0 receive the same value, t291 & t325. Likewise, laneg1 and lanel0 below
        // both receive t335.
        p.laneu0 = t326;
        p.laneb0 = t326;
        p.laneq1 = t326 ^ t325;
        p.lanes1 = t245 | t325;
        p.laneS = t325 ^ t291 ^ t245;
        int t327 = laneb ^ t320;
        p.laneH0 = t327 ^ t307 ^ t313;
        int t328 = t316 ^ t327;
        int t329 = t328 ^ t312;
        int t330 = t328 ^ t315 ^ t305 ^ p.keywordThrow;
        p.keywordThrow = t330;
        int t331 = t188 ^ t330 & t195 ^ t192 ^ t79 & (t189 ^ ~t195 & t330 ^ t196) ^ keywordPrivate;
        p.keywordPrivate = t331;
        int t332 = t331 | t285;
        int t333 = t216 & ~t332;
        p.lanem0 = t285 ^ t333;
        int t334 = ~t331;
        int t335 = t216 & t334;
        p.laneg1 = t335;
        p.lanel0 = t335;
        int t336 = ~t323;
        p.lanev0 = t331 & t336;
        p.lanej1 = t216 & t331;
        p.lanet1 = t331 & t285 ^ t289;
        // laneG0 is t335 ^ t331, which equals t216 | t331. laneM0 keeps the bits of that value
        // where the new showTick is 0. For example, t216 0b0101, t331 0b0011 and t323 0b0100 give
        // laneG0 0b0111 and laneM0 0b0011.
        p.laneM0 = t336 & (p.laneG0 = t335 ^ t331);
        int t337 = t285 & t334;
        int t338 = ~t337;
        p.lanep1 = t332 ^ t216 & t338;
        p.laned1 = t337 ^ t216;
        int t339 = t331 ^ t285;
        p.lanej0 = t339 ^ t287;
        p.lanez0 = t216 & ~(t285 & t338) ^ t339;
        p.lanek0 = t285 ^ t216 & ~t339;
        int t340 = t331 & t286;
        int t341 = t216 & t340;
        p.laneU0 = t331 ^ t341;
        p.lanek1 = (t285 | t340) ^ t333;
        p.laneR0 = t285 ^ t341;
        p.laneh0 = t331 ^ t289;
        p.keywordVolatile = t61 & (t123 ^ t165 & t330) ^ (t173 ^ ~t165 & t330) ^ t79 & ~(~t194 & t330 ^ t193)
                ^ keywordVolatile;
        // lanep is assigned inside the expression. lanea1 then keeps the bits of the new lanep
        // that are clear in the new keywordDo, t239.
        p.lanea1 = (p.lanep = t79 & (t61 & ~(t194 ^ (t167 | t330)) ^ ((t179 | t330) ^ t194))
                ^ (t197 ^ t330 & t186 ^ t61 & ~(t177 ^ t330 & t178)) ^ lanep) & ~t239;
        p.lanel = t79 & ~(t199 ^ t330 & t182 ^ t181) ^ (t201 ^ ~t183 & t330 ^ t190) ^ p.lanel;
        // lastMaxWidth is ORed with the inner term, so each bit set in lastMaxWidth forces 1 there
        // before t329 and the old keywordIf are XORed in.
        int t342 = (lastMaxWidth | t310 ^ keywordFor & (t319 ^ t295) ^ t318) ^ t329 ^ p.keywordIf;
        p.keywordIf = t342;
        int t343 = ~t342;
        int t344 = laneq & t343;
        p.laneY = t344 ^ t167;
        int t345 = t126 ^ t342;
        p.lanep0 = t345;
        int t346 = t56 | t345;
        p.laneJ0 = t159 & (t345 ^ t127);
        // This equals t345 & t56, by the identity x & y ^ x = x & ~(~y).
        int t347 = t345 & t128 ^ t345;
        p.lanee0 = laney & ~(t347 ^ t163);
        p.laneh1 = t345 ^ t56;
        int t348 = t342 ^ t175 ^ t174;
        int t349 = t126 & t342;
        int t350 = laney & (t347 & t159 ^ t349);
        int t351 = t159 | t349 ^ t56;
        int t352 = t349 ^ t130;
        p.lanef1 = t352 & t223 & laney;
        p.laneF0 = t159 & ~t352;
        p.lanen1 = ~t349 & t342;
        p.lanee1 = t126 ^ t349 & t128;
        int t353 = t167 | t342;
        p.laneo1 = laney & ~(t344 ^ t353);
        int t354 = t342 | laneq;
        p.lanel1 = t354;
        int t355 = laneq ^ (t167 | t354);
        int t356 = t354 & t184;
        p.lanem1 = t344 ^ t356;
        int t357 = t344 & t184 ^ t354;
        p.laneV0 = t356;
        int t358 = ~laneq;
        int t359 = t354 & t358;
        p.laneF = laney | t359;
        int t360 = t342 & t184;
        p.laneP0 = t360;
        p.lanes0 = laney & ~(t167 | t359) ^ t360;
        // lanea0 is set to the bits of the new keywordIf that are clear in laneq. t361 then also
        // clears the bits set in t167.
        int t361 = (p.lanea0 = t358 & t342) & t184;
        int t362 = t359 ^ t361;
        p.laneI = laney | t362;
        int t363 = ~t292;
        p.lanec1 = (t362 ^ t176) & t363;
        p.laneS0 = t361;
        int t364 = t56 | t342;
        p.lanez = t353 & t170 ^ t360 | t292;
        p.laneH = (t292 | t357 ^ (laney | t353)) ^ t348;
        int t365 = ~t126 & t342;
        int t366 = t342 & t128;
        int t367 = (t365 ^ t366) & t159 ^ t349;
        p.lanei0 = keywordInterface & ~(t350 ^ t367);
        p.laneU = ((laney | t359 ^ t360) ^ t355) & t363;
        p.laneC = t364;
        int t368 = t345 ^ t364;
        p.lanei1 = keywordInterface & ~((t159 & ~(t365 ^ t346) ^ t368) & t170 ^ t367);
        // keywordFinal is only overwritten here, near the end. Every earlier use, including the
        // laneN0 update, relies on the value read at the start.
        p.keywordFinal = t368 ^ t351 ^ laney;
        p.laner1 = t366;
        int t369 = t342 | t126;
        p.laneE0 = t369;
        p.laneZ = laney & ~((t369 ^ t364) & t223 ^ t349);
        // t369 & ~t342 reduces to t126 & ~t342. For example, t126 0b0110 and t342 0b0011 give
        // laneD0 0b0100.
        p.laneD0 = t369 & t343;
    }
}
