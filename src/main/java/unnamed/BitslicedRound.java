/*
 * Runs one fixed, straight-line boolean circuit over the numbered wire fields of a CipherState. It
 * has no loops, branches or lookups. Each statement combines wires with AND, OR, XOR, AND-NOT or
 * NOT and writes one wire back, so every bit position is computed on its own. Many wires are
 * reused as temporaries and read again later in the same call, so the order of statements defines
 * the circuit: moving one line changes which value a later line reads. Wires updated as X = Y ^ X
 * keep their prior content and fold new bits into it, so the result depends on the state left by
 * earlier calls.
 */
package unnamed;

/**
 * One round of a bitsliced boolean circuit. Every wire lives in the shared
 * {@link CipherState}; the byte arrays passed to {@link #transform} are not read.
 */
final class BitslicedRound implements BlockTransform {
    /**
     * All reads and writes in process go through this reference, so rounds built on the same
     * CipherState see each other's updates. If it is null, the first wire access in process throws
     * a NullPointerException.
     */
    private CipherState state;

    /**
     * Stores the given object by reference, so every change process makes is visible to any other
     * holder of the same CipherState.
     */
    BitslicedRound(CipherState state) {
        this.state = state;
    }

	/**
	 * Every call runs the same statements in the same order, whatever the wire values, and returns
	 * nothing; its only effect is on state. Several wires are both read and rewritten, for example
	 * w144 and w186, so two calls on one state do not repeat the same computation.
	 */
	@Override
	public final void transform(byte[] data, byte[] j) {
		// Forms ((w26 & w66) ^ w139 | w42) & ~w124 in w1 while w66, w139 and w124 still hold their
		// incoming values. All three are overwritten further down, so these lines must stay ahead
		// of those writes.
		state.w1 = state.w26 & state.w66;
        state.w1 = state.w139 ^ state.w1;
        state.w1 = state.w1 | state.w42;
        state.w1 = state.w1 & ~state.w124;
        // w177 becomes w50 ^ (w26 & ~w4). For example, w26=1100, w4=1010 and w50=0001 give an
        // AND-NOT of 0100 and w177=0101. That value is then folded into w144, which keeps its
        // previous bits.
        state.w177 = state.w26 & ~state.w4;
        state.w177 = state.w50 ^ state.w177;
        state.w144 = state.w177 ^ state.w144;
        // w1 now merges the masked value from above with w144 as just updated.
        state.w1 = state.w144 ^ state.w1;
        // Reads the incoming w181 before replacing it, so the prior content of w181 reaches w138
        // and then w174 through this chain.
        state.w181 = state.w26 & ~state.w181;
        state.w181 = state.w184 ^ state.w181;
        state.w138 = state.w181 ^ state.w138;
        state.w174 = state.w138 ^ state.w174;
        // Recomputes w26 & ~w4, the value already used for w177, because that temporary was folded
        // away; w66 here is still its incoming value.
        state.w138 = state.w26 & ~state.w4;
        state.w138 = state.w66 ^ state.w138;
        state.w100 = state.w138 ^ state.w100;
        state.w148 = state.w100 ^ state.w148;
        // w100's accumulated value has just been consumed by w148, so w100 can now hold w26 &
        // ~w50, which flows into w44 and then w64.
        state.w100 = state.w26 & ~state.w50;
        state.w44 = state.w100 ^ state.w44;
        state.w64 = state.w44 ^ state.w64;
        // w139 is overwritten only after w1 has read its incoming value. The chain yields w71 ^
        // (w42 & (w180 ^ (w26 & w139))), and the inner XOR is also folded into w168 on the way.
        state.w139 = state.w26 & state.w139;
        state.w139 = state.w180 ^ state.w139;
        state.w168 = state.w139 ^ state.w168;
        state.w139 = state.w42 & state.w139;
        state.w139 = state.w71 ^ state.w139;
        // Produces w168 ^ (w124 | (w127 ^ (w42 & ~(w186 ^ w26)))). It reads w168 as updated just
        // before, so the two blocks cannot swap places.
        state.w186 = state.w186 ^ state.w26;
        state.w186 = state.w42 & ~state.w186;
        state.w186 = state.w127 ^ state.w186;
        state.w186 = state.w124 | state.w186;
        state.w186 = state.w168 ^ state.w186;
        // Four chained XORs fold w122, w128, w101 and w82 into w5, so afterwards w5 equals the XOR
        // of the incoming w5, w82, w101, w128 and w122. Each partial sum stays in its wire until
        // that wire is reused as a temporary below.
        state.w128 = state.w122 ^ state.w128;
        state.w101 = state.w128 ^ state.w101;
        state.w82 = state.w101 ^ state.w82;
        state.w5 = state.w82 ^ state.w5;
        // From here w82, w101 and w128 act as temporaries over the new w5, w21 and w37. w101
        // becomes w37 | w21 | w5, and w128 becomes (w21 | w5) & ~w21, which equals w5 & ~w21.
        state.w82 = state.w21 | state.w5;
        state.w101 = state.w37 | state.w82;
        state.w128 = state.w82 & ~state.w21;
        state.w82 = state.w82 & ~state.w37;
        state.w82 = state.w5 ^ state.w82;
        // w122 = w5 & w21 lasts only until w122 is replaced by w154 & ~w5, so every use of w5 &
        // w21 must stay above that replacement.
        state.w122 = state.w5 & state.w21;
        state.w168 = state.w37 | state.w122;
        state.w168 = state.w128 ^ state.w168;
        state.w165 = state.w168 ^ state.w165;
        // XORing a value with a superset of it clears the shared bits: w122 ^ (w37 | w122) equals
        // w37 & ~w122. For example, w37=0110 and w122=0011 give w37 | w122 = 0111, and the XOR
        // leaves 0100.
        state.w128 = state.w37 | state.w122;
        state.w128 = state.w122 ^ state.w128;
        state.w127 = state.w122 & ~state.w37;
        state.w71 = state.w37 | state.w122;
        state.w71 = state.w29 & state.w71;
        // Ends as w29 & ~(w122 & w37), because w122 ^ (w122 & ~w37) keeps exactly the bits of w122
        // that w37 also has.
        state.w180 = state.w122 & ~state.w37;
        state.w180 = state.w122 ^ state.w180;
        state.w180 = state.w29 & ~state.w180;
        // w122 is reused for w154 & ~w5 now that the w5 & w21 value is no longer read.
        state.w122 = state.w154 & ~state.w5;
        state.w49 = state.w122 ^ state.w49;
        state.w49 = state.w121 | state.w49;
        // x ^ (y & ~x) equals x | y, so w44 becomes (w122 | w33) & ~w121.
        state.w44 = state.w33 & ~state.w122;
        state.w44 = state.w122 ^ state.w44;
        state.w44 = state.w44 & ~state.w121;
        state.w100 = state.w33 & ~state.w122;
        state.w100 = state.w5 ^ state.w100;
        state.w49 = state.w100 ^ state.w49;
        // Produces the same value as the first w33 & ~w122 above, since neither input has changed;
        // it is kept in w100 for the later XOR with w91.
        state.w100 = state.w33 & ~state.w122;
        // Since w122 is w154 & ~w5, w5 | w122 equals w5 | w154. w181 takes w138 ^ w33 before w138
        // is narrowed on the following lines.
        state.w138 = state.w5 | state.w122;
        state.w66 = state.w138 & ~state.w121;
        state.w28 = state.w138 ^ state.w28;
        state.w181 = state.w138 ^ state.w33;
        state.w138 = state.w33 & state.w138;
        state.w138 = state.w122 ^ state.w138;
        state.w184 = state.w138 & ~state.w121;
        state.w144 = state.w33 & ~state.w5;
        state.w177 = state.w121 | state.w144;
        state.w177 = state.w181 ^ state.w177;
        state.w177 = state.w51 | state.w177;
        // w5 here is the XOR-chain value, while w21 still holds its incoming value; w21 is updated
        // only after w34 is known.
        state.w181 = state.w5 ^ state.w21;
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w5 ^ state.w52;
        state.w166 = state.w29 & ~state.w181;
        state.w166 = state.w82 ^ state.w166;
        state.w166 = state.w84 & ~state.w166;
        state.w101 = state.w181 ^ state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w101 = state.w52 ^ state.w101;
        // w52 is rebuilt as w21 ^ (w181 & ~w37); its previous value was consumed by w101 just
        // before.
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w21 ^ state.w52;
        state.w82 = state.w29 & ~state.w52;
        state.w82 = state.w5 ^ state.w82;
        state.w82 = state.w84 & state.w82;
        state.w82 = state.w165 ^ state.w82;
        state.w52 = state.w29 & ~state.w52;
        state.w52 = state.w128 ^ state.w52;
        state.w52 = state.w84 & ~state.w52;
        state.w128 = state.w29 & ~state.w181;
        state.w128 = state.w168 ^ state.w128;
        state.w128 = state.w84 & state.w128;
        state.w128 = state.w101 ^ state.w128;
        // Splits w128 by w121: the OR goes into w101 and the AND stays in w128, both read from
        // w128 before it changes.
        state.w101 = state.w121 | state.w128;
        state.w128 = state.w128 & state.w121;
        state.w127 = state.w181 ^ state.w127;
        state.w180 = state.w127 ^ state.w180;
        state.w166 = state.w180 ^ state.w166;
        state.w180 = state.w121 | state.w166;
        state.w180 = state.w82 ^ state.w180;
        // w108 folds in its old value; w180 then takes w93 ^ w108 using the new w108.
        state.w108 = state.w180 ^ state.w108;
        state.w180 = state.w93 ^ state.w108;
        state.w166 = state.w121 & state.w166;
        state.w166 = state.w82 ^ state.w166;
        state.w164 = state.w166 ^ state.w164;
        // Uses w164 right after it was folded, so w119 sees this call's w164. The following lines
        // split w38 by w164: w131 and w58 both get w38 & w164, and w6 and w173 both get w38 &
        // ~w164.
        state.w119 = state.w164 & state.w119;
        state.w119 = state.w131 ^ state.w119;
        state.w41 = state.w119 ^ state.w41;
        state.w119 = state.w164 ^ state.w38;
        state.w131 = state.w38 & state.w164;
        // Reads the incoming w6 as a mask before w6 is reused; once w84 absorbs the result, w6 is
        // free to hold w38 & ~w164.
        state.w6 = state.w164 & ~state.w6;
        state.w6 = state.w173 ^ state.w6;
        state.w84 = state.w6 ^ state.w84;
        state.w6 = state.w38 & ~state.w164;
        state.w173 = state.w38 & ~state.w164;
        state.w58 = state.w164 & ~state.w58;
        state.w58 = state.w172 ^ state.w58;
        state.w31 = state.w58 ^ state.w31;
        state.w58 = state.w38 & state.w164;
        // w83 ends as w172 ^ (w83 & ~w164) ^ w154, with w154 still at its incoming value.
        state.w83 = state.w83 & ~state.w164;
        state.w83 = state.w172 ^ state.w83;
        state.w83 = state.w83 ^ state.w154;
        // Folds w127 ^ w71, then w52 and w101, into w34 in one chain. The new w34 then acts as a
        // per-bit selector: w148 = w68 ^ (w34 & w148) keeps w148's bit where w34 is 1 and drops it
        // where w34 is 0.
        state.w71 = state.w127 ^ state.w71;
        state.w52 = state.w71 ^ state.w52;
        state.w101 = state.w52 ^ state.w101;
        state.w34 = state.w101 ^ state.w34;
        state.w148 = state.w34 & state.w148;
        state.w148 = state.w68 ^ state.w148;
        state.w161 = state.w148 ^ state.w161;
        state.w174 = state.w34 & state.w174;
        state.w174 = state.w186 ^ state.w174;
        state.w7 = state.w174 ^ state.w7;
        state.w64 = state.w34 & ~state.w64;
        state.w64 = state.w74 ^ state.w64;
        state.w47 = state.w64 ^ state.w47;
        // Writes the same value, w47 & w31, into four wires. Each copy is later changed
        // differently: w64 by w155, w174 by w100, w74 by w167 and w186 by w39.
        state.w64 = state.w47 & state.w31;
        state.w74 = state.w47 & state.w31;
        state.w174 = state.w47 & state.w31;
        state.w186 = state.w47 & state.w31;
        // The first write to w21. Reads of w21 above use its incoming value, and reads below see
        // this updated one.
        state.w139 = state.w34 & ~state.w139;
        state.w139 = state.w1 ^ state.w139;
        state.w21 = state.w139 ^ state.w21;
        state.w139 = state.w84 | state.w21;
        // w149 absorbs w52 ^ w128 and then chooses bit by bit between wire pairs through Y ^ (w149
        // & X) or Y ^ (w149 & ~X). w2 then gates many of those results by AND or OR.
        state.w128 = state.w52 ^ state.w128;
        state.w149 = state.w128 ^ state.w149;
        state.w114 = state.w114 & state.w149;
        state.w114 = state.w171 ^ state.w114;
        state.w60 = state.w60 & state.w149;
        state.w60 = state.w97 ^ state.w60;
        state.w60 = state.w60 & ~state.w2;
        state.w60 = state.w114 ^ state.w60;
        state.w114 = state.w149 & ~state.w81;
        state.w114 = state.w175 ^ state.w114;
        state.w114 = state.w114 | state.w2;
        state.w175 = state.w149 & ~state.w142;
        state.w175 = state.w19 ^ state.w175;
        state.w175 = state.w175 | state.w2;
        state.w94 = state.w149 & ~state.w94;
        state.w94 = state.w142 ^ state.w94;
        state.w94 = state.w2 & state.w94;
        state.w56 = state.w56 & state.w149;
        state.w56 = state.w40 ^ state.w56;
        state.w171 = state.w149 | state.w171;
        state.w171 = state.w81 ^ state.w171;
        state.w114 = state.w171 ^ state.w114;
        state.w94 = state.w171 ^ state.w94;
        // w102 and w19 are XORed with w149 in place rather than masked, so their prior content
        // survives with w149's bits flipped in.
        state.w102 = state.w102 ^ state.w149;
        state.w175 = state.w102 ^ state.w175;
        state.w167 = state.w149 & state.w167;
        state.w167 = state.w97 ^ state.w167;
        state.w167 = state.w167 | state.w2;
        state.w167 = state.w56 ^ state.w167;
        state.w56 = state.w19 & ~state.w149;
        state.w56 = state.w2 | state.w56;
        state.w97 = state.w149 & ~state.w97;
        state.w97 = state.w95 ^ state.w97;
        state.w56 = state.w97 ^ state.w56;
        state.w97 = state.w149 & ~state.w24;
        state.w97 = state.w72 ^ state.w97;
        state.w97 = state.w97 & ~state.w2;
        state.w19 = state.w19 ^ state.w149;
        state.w97 = state.w19 ^ state.w97;
        state.w136 = state.w149 & ~state.w136;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w2 | state.w136;
        state.w183 = state.w149 & state.w183;
        state.w183 = state.w185 ^ state.w183;
        state.w136 = state.w183 ^ state.w136;
        // w183 and w185 both receive w33 & ~w5, the value w144 already took earlier. w183 is later
        // combined with w91, while w185 is reshaped using w122 and w121.
        state.w183 = state.w33 & ~state.w5;
        state.w185 = state.w33 & ~state.w5;
        state.w185 = state.w122 ^ state.w185;
        state.w185 = state.w185 & ~state.w121;
        // w158 = w154 | w5, and then three wires each take w33 & ~w158. w19 keeps that value, w72
        // XORs it with w122, and w122 becomes w158 | w33 by the x ^ (y & ~x) = x | y identity.
        state.w158 = state.w154 | state.w5;
        state.w19 = state.w33 & ~state.w158;
        state.w72 = state.w33 & ~state.w158;
        state.w72 = state.w122 ^ state.w72;
        state.w122 = state.w33 & ~state.w158;
        state.w122 = state.w158 ^ state.w122;
        // w158 is reused for w154 & w5 and w95 for w5 & ~w154, the bits of w5 that w154 lacks.
        state.w158 = state.w154 & state.w5;
        state.w95 = state.w5 & ~state.w154;
        state.w185 = state.w95 ^ state.w185;
        state.w185 = state.w51 | state.w185;
        state.w185 = state.w49 ^ state.w185;
        // w95 ^ (w33 & ~w95) is w95 | w33, so w49 becomes w144 ^ (w121 & ~(w95 | w33)) before w51
        // is ORed in; w144 here is still w33 & ~w5.
        state.w49 = state.w33 & ~state.w95;
        state.w49 = state.w95 ^ state.w49;
        state.w49 = state.w121 & ~state.w49;
        state.w49 = state.w144 ^ state.w49;
        state.w49 = state.w51 | state.w49;
        // w5 & ~w95 equals w5 & w154, because w95 holds exactly the bits of w5 that lie outside
        // w154.
        state.w144 = state.w5 & ~state.w95;
        state.w102 = state.w121 | state.w144;
        state.w91 = state.w144 ^ state.w91;
        state.w177 = state.w91 ^ state.w177;
        // w95 ^ (w33 & w95) clears the bits w95 shares with w33, leaving w95 & ~w33 in w91; w91's
        // previous value was folded into w177 just above.
        state.w91 = state.w33 & state.w95;
        state.w91 = state.w95 ^ state.w91;
        state.w171 = state.w91 & state.w121;
        state.w171 = state.w144 ^ state.w171;
        state.w171 = state.w51 | state.w171;
        state.w66 = state.w91 ^ state.w66;
        state.w66 = state.w51 | state.w66;
        state.w144 = state.w121 | state.w91;
        state.w144 = state.w138 ^ state.w144;
        state.w171 = state.w144 ^ state.w171;
        state.w102 = state.w91 ^ state.w102;
        state.w102 = state.w102 & ~state.w51;
        // w91 is reused for w154 ^ w5. That value lasts until the final statement, so the last w91
        // depends on this w5, not on the w5 updated later.
        state.w91 = state.w154 ^ state.w5;
        state.w100 = state.w91 ^ state.w100;
        state.w100 = state.w100 & ~state.w121;
        state.w100 = state.w122 ^ state.w100;
        state.w102 = state.w100 ^ state.w102;
        // w123 gates the combined value, and the result is folded into w135, which drives the next
        // block together with w10, w26 and w34.
        state.w102 = state.w123 & ~state.w102;
        state.w102 = state.w171 ^ state.w102;
        state.w135 = state.w102 ^ state.w135;
        state.w102 = state.w26 & state.w135;
        state.w102 = state.w102 & ~state.w34;
        state.w102 = state.w105 | state.w102;
        // w171 = w10 ^ w135 and w144 = w10 & ~w135 are read several times below, so both must be
        // formed from this call's w135 first.
        state.w171 = state.w10 ^ state.w135;
        state.w100 = state.w26 & state.w171;
        state.w122 = state.w171 ^ state.w26;
        state.w144 = state.w10 & ~state.w135;
        state.w138 = state.w26 & state.w144;
        state.w138 = state.w10 ^ state.w138;
        state.w81 = state.w138 | state.w34;
        state.w81 = state.w10 ^ state.w81;
        state.w81 = state.w105 | state.w81;
        state.w142 = state.w26 & state.w144;
        state.w128 = state.w34 & ~state.w142;
        state.w128 = state.w10 ^ state.w128;
        state.w52 = state.w34 & ~state.w142;
        state.w52 = state.w171 ^ state.w52;
        state.w142 = state.w34 & state.w142;
        state.w142 = state.w26 ^ state.w142;
        state.w142 = state.w142 & ~state.w105;
        state.w142 = state.w52 ^ state.w142;
        state.w52 = state.w26 & ~state.w144;
        state.w52 = state.w135 ^ state.w52;
        // w135 ^ (w26 & ~w135) is w135 | w26; w148 and w1 each take that value with the bits set
        // in w34 cleared.
        state.w1 = state.w26 & ~state.w135;
        state.w1 = state.w135 ^ state.w1;
        state.w148 = state.w1 & ~state.w34;
        state.w148 = state.w26 ^ state.w148;
        state.w148 = state.w105 | state.w148;
        state.w1 = state.w1 & ~state.w34;
        // w37 is updated here. w175, w94, w68, w101, w71, w127 and w172 are then derived from the
        // new w37 and w7. w68 and w101 both end as w37 & ~w7, and w127 and w172 both end as w7 &
        // ~w37.
        state.w175 = state.w135 & ~state.w175;
        state.w175 = state.w94 ^ state.w175;
        state.w37 = state.w175 ^ state.w37;
        state.w175 = state.w7 ^ state.w37;
        state.w94 = state.w7 & state.w37;
        state.w68 = state.w37 & ~state.w94;
        state.w101 = state.w37 & ~state.w7;
        state.w71 = state.w7 | state.w37;
        state.w127 = state.w71 & ~state.w37;
        state.w172 = state.w7 & ~state.w37;
        // The result is folded into w89, which later acts as a per-bit selector over the w39
        // group.
        state.w167 = state.w135 & ~state.w167;
        state.w167 = state.w114 ^ state.w167;
        state.w89 = state.w167 ^ state.w89;
        state.w167 = state.w135 & state.w10;
        state.w167 = state.w26 & state.w167;
        state.w167 = state.w144 ^ state.w167;
        state.w167 = state.w34 & state.w167;
        // w114 takes w10 | w135 after its previous value reached w89 through w167. w166 reads the
        // old w144 before w144 is reused for w114 ^ w26.
        state.w114 = state.w10 | state.w135;
        state.w166 = state.w26 & ~state.w114;
        state.w166 = state.w144 ^ state.w166;
        state.w166 = state.w166 & ~state.w34;
        state.w144 = state.w114 ^ state.w26;
        state.w167 = state.w144 ^ state.w167;
        state.w81 = state.w167 ^ state.w81;
        state.w100 = state.w114 ^ state.w100;
        state.w100 = state.w100 | state.w34;
        state.w100 = state.w138 ^ state.w100;
        // w67 absorbs the selected value, and then w60 is reused as w34 & ~(w26 & ~w135).
        state.w60 = state.w135 & ~state.w60;
        state.w60 = state.w136 ^ state.w60;
        state.w67 = state.w60 ^ state.w67;
        state.w60 = state.w26 & ~state.w135;
        state.w60 = state.w34 & ~state.w60;
        state.w136 = state.w26 & state.w135;
        state.w136 = state.w171 ^ state.w136;
        state.w136 = state.w136 | state.w34;
        state.w136 = state.w10 ^ state.w136;
        state.w136 = state.w136 & ~state.w105;
        state.w136 = state.w100 ^ state.w136;
        // w2 masks the combined value before it is folded into w134.
        state.w136 = state.w2 & ~state.w136;
        state.w136 = state.w81 ^ state.w136;
        state.w134 = state.w136 ^ state.w134;
        state.w97 = state.w135 & ~state.w97;
        state.w97 = state.w56 ^ state.w97;
        state.w15 = state.w97 ^ state.w15;
        // w97 = w135 & ~w10, so w135 & ~w97 is w135 & w10. For example, w135=1110 and w10=1010
        // give w97=0100 and w56=1010.
        state.w97 = state.w135 & ~state.w10;
        state.w56 = state.w135 & ~state.w97;
        state.w56 = state.w34 & ~state.w56;
        state.w56 = state.w105 | state.w56;
        state.w56 = state.w128 ^ state.w56;
        state.w56 = state.w2 & ~state.w56;
        // Builds the value folded into w39. The new w39, with w31, w47, w89 and w7, drives the
        // long block that follows.
        state.w1 = state.w97 ^ state.w1;
        state.w1 = state.w105 | state.w1;
        state.w1 = state.w166 ^ state.w1;
        state.w1 = state.w2 & state.w1;
        state.w1 = state.w142 ^ state.w1;
        state.w39 = state.w1 ^ state.w39;
        // In this block many results are shaped by w89: (X & ~w89) keeps X only where w89 is 0,
        // while (w89 & X) keeps it only where w89 is 1, before the XOR with a partner wire.
        state.w1 = state.w39 & state.w31;
        state.w142 = state.w47 & state.w1;
        state.w142 = state.w39 ^ state.w142;
        state.w142 = state.w89 & ~state.w142;
        state.w166 = state.w47 & state.w1;
        state.w128 = state.w47 & ~state.w39;
        state.w128 = state.w31 ^ state.w128;
        state.w128 = state.w128 | state.w89;
        state.w136 = state.w39 & state.w7;
        state.w81 = state.w7 & ~state.w136;
        state.w186 = state.w39 ^ state.w186;
        state.w100 = state.w47 & ~state.w39;
        state.w171 = state.w39 & ~state.w7;
        // w167 = w31 ^ w39 feeds w144, w82, w181, w168, w74, w165 and w178 before it is replaced
        // by w26 & w97 further down.
        state.w167 = state.w31 ^ state.w39;
        state.w144 = state.w47 & ~state.w167;
        state.w144 = state.w31 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w39 ^ state.w144;
        state.w82 = state.w47 & ~state.w167;
        state.w82 = state.w1 ^ state.w82;
        state.w82 = state.w82 & ~state.w89;
        state.w181 = state.w47 & state.w167;
        state.w168 = state.w47 & state.w167;
        state.w74 = state.w167 ^ state.w74;
        state.w74 = state.w74 & ~state.w89;
        state.w165 = state.w47 & ~state.w167;
        state.w176 = state.w39 & state.w15;
        // w182 = w31 | w39 is read twice, once in w100's XOR and once in w47 & ~w182, before w182
        // is rebuilt.
        state.w182 = state.w31 | state.w39;
        state.w100 = state.w182 ^ state.w100;
        state.w111 = state.w100 | state.w89;
        state.w111 = state.w168 ^ state.w111;
        state.w142 = state.w100 ^ state.w142;
        state.w182 = state.w47 & ~state.w182;
        state.w182 = state.w1 ^ state.w182;
        state.w74 = state.w182 ^ state.w74;
        state.w182 = state.w89 & state.w182;
        state.w1 = state.w7 & ~state.w39;
        // w100 is rewritten several times here: as w31 & ~w39, then as w31 | w39 (ORing with w39
        // restores the cleared bits), and later as w39 & ~w7.
        state.w100 = state.w31 & ~state.w39;
        state.w181 = state.w100 ^ state.w181;
        state.w128 = state.w181 ^ state.w128;
        state.w181 = state.w100 | state.w89;
        state.w178 = state.w47 & ~state.w100;
        state.w174 = state.w100 ^ state.w174;
        state.w99 = state.w174 & ~state.w89;
        state.w99 = state.w186 ^ state.w99;
        state.w174 = state.w174 & ~state.w89;
        state.w174 = state.w31 ^ state.w174;
        state.w100 = state.w100 | state.w39;
        state.w163 = state.w47 & state.w100;
        state.w163 = state.w163 & ~state.w89;
        state.w165 = state.w100 ^ state.w165;
        state.w165 = state.w89 & state.w165;
        state.w165 = state.w168 ^ state.w165;
        // w100 ^ (w47 & w100) is w100 & ~w47. Clearing the w89 bits and XORing w186 completes
        // w168.
        state.w168 = state.w47 & state.w100;
        state.w168 = state.w100 ^ state.w168;
        state.w168 = state.w168 & ~state.w89;
        state.w168 = state.w186 ^ state.w168;
        // w186 = w39 | w7, so w186 & ~w7 gives w39 & ~w7, the same value w171 already holds.
        state.w186 = state.w39 | state.w7;
        state.w100 = state.w186 & ~state.w7;
        state.w113 = state.w15 | state.w100;
        // w155 = w39 & ~w31 feeds w166, w178 and w64 before it is replaced by w39 ^ w7.
        state.w155 = state.w39 & ~state.w31;
        state.w166 = state.w155 ^ state.w166;
        state.w182 = state.w166 ^ state.w182;
        state.w166 = state.w166 & ~state.w89;
        state.w166 = state.w39 ^ state.w166;
        state.w178 = state.w155 ^ state.w178;
        state.w181 = state.w178 ^ state.w181;
        state.w178 = state.w47 & state.w155;
        state.w178 = state.w167 ^ state.w178;
        state.w163 = state.w178 ^ state.w163;
        state.w64 = state.w155 ^ state.w64;
        state.w178 = state.w64 & ~state.w89;
        state.w178 = state.w155 ^ state.w178;
        state.w64 = state.w64 & ~state.w89;
        state.w64 = state.w47 ^ state.w64;
        state.w155 = state.w39 ^ state.w7;
        // w56 is finished here and XORed with w33; the later statements that mask or combine it
        // with w5 and w51 read this value.
        state.w167 = state.w26 & state.w97;
        state.w60 = state.w167 ^ state.w60;
        state.w60 = state.w60 & ~state.w105;
        state.w167 = state.w34 & ~state.w97;
        state.w167 = state.w122 ^ state.w167;
        state.w60 = state.w167 ^ state.w60;
        state.w56 = state.w60 ^ state.w56;
        state.w56 = state.w56 ^ state.w33;
        // Folds into w45. w7 then masks w45 into w148 and w102, which get the same value, and w127
        // becomes w45 & ~(w7 & ~w37).
        state.w97 = state.w26 & ~state.w97;
        state.w97 = state.w114 ^ state.w97;
        state.w114 = state.w34 & ~state.w97;
        state.w114 = state.w52 ^ state.w114;
        state.w148 = state.w114 ^ state.w148;
        state.w148 = state.w2 & ~state.w148;
        state.w97 = state.w34 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w102 = state.w97 ^ state.w102;
        state.w148 = state.w102 ^ state.w148;
        state.w45 = state.w148 ^ state.w45;
        state.w148 = state.w7 & state.w45;
        state.w102 = state.w7 & state.w45;
        state.w127 = state.w45 & ~state.w127;
        // Folds into w20. The new w20, with w4, w36, w140 and w12, drives the block after it.
        state.w19 = state.w91 ^ state.w19;
        state.w184 = state.w19 ^ state.w184;
        state.w183 = state.w91 ^ state.w183;
        state.w44 = state.w183 ^ state.w44;
        state.w49 = state.w44 ^ state.w49;
        state.w44 = state.w33 & ~state.w91;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w44 & ~state.w51;
        state.w44 = state.w72 ^ state.w44;
        state.w44 = state.w123 & ~state.w44;
        state.w44 = state.w49 ^ state.w44;
        state.w20 = state.w44 ^ state.w20;
        // (w4 | w20) & ~w4 equals w20 & ~w4. For example, w4=1100 and w20=1010 give 1110 & 0011 =
        // 0010. Four wires then take w36 | w44: w49 XORs it with w4, while w72, w154 and w183 keep
        // it for later changes.
        state.w44 = state.w4 | state.w20;
        state.w44 = state.w44 & ~state.w4;
        state.w49 = state.w36 | state.w44;
        state.w49 = state.w4 ^ state.w49;
        state.w72 = state.w36 | state.w44;
        state.w154 = state.w36 | state.w44;
        state.w183 = state.w36 | state.w44;
        state.w19 = state.w4 & ~state.w20;
        state.w19 = state.w19 & ~state.w36;
        state.w19 = state.w44 ^ state.w19;
        state.w19 = state.w140 & ~state.w19;
        // w44 holds w20 & w4 for the next three statements; w97 = w4 & ~w44 reduces to w4 & ~w20.
        // Then w44 goes back to w20 & ~w4.
        state.w44 = state.w20 & state.w4;
        state.w97 = state.w4 & ~state.w44;
        state.w138 = state.w36 | state.w97;
        state.w138 = state.w44 ^ state.w138;
        state.w44 = state.w20 & ~state.w4;
        state.w72 = state.w44 ^ state.w72;
        state.w72 = state.w140 & ~state.w72;
        state.w114 = state.w44 & ~state.w36;
        state.w114 = state.w140 & ~state.w114;
        state.w44 = state.w44 & ~state.w36;
        state.w44 = state.w97 ^ state.w44;
        state.w72 = state.w44 ^ state.w72;
        state.w114 = state.w44 ^ state.w114;
        state.w44 = state.w140 & state.w20;
        // w97 becomes w20 ^ w4 and keeps that value until w140 masks it further down.
        state.w97 = state.w20 ^ state.w4;
        state.w154 = state.w97 ^ state.w154;
        state.w44 = state.w154 ^ state.w44;
        state.w154 = state.w140 & state.w97;
        state.w154 = state.w49 ^ state.w154;
        state.w154 = state.w154 & state.w12;
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w20 ^ state.w49;
        state.w19 = state.w49 ^ state.w19;
        state.w154 = state.w19 ^ state.w154;
        // Splits w154 by w124: w19 gets the bits where w124 is 1 and w154 is 0, and w154 keeps its
        // bits where w124 is 0. Each is later XORed with w52 and folded into w63 or w53.
        state.w19 = state.w124 & ~state.w154;
        state.w154 = state.w154 & ~state.w124;
        // Recomputes w36 | w97 but XORs it with w4 rather than w20, so this w49 differs from the
        // one just consumed.
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w4 ^ state.w49;
        state.w52 = state.w140 & ~state.w49;
        state.w52 = state.w183 ^ state.w52;
        state.w52 = state.w12 & state.w52;
        state.w52 = state.w72 ^ state.w52;
        state.w19 = state.w52 ^ state.w19;
        // w63 becomes a per-bit selector over eight wire pairs; each pair uses either w63 & X or
        // w63 & ~X before the XOR with its partner.
        state.w63 = state.w19 ^ state.w63;
        state.w178 = state.w63 & state.w178;
        state.w178 = state.w166 ^ state.w178;
        state.w142 = state.w63 & state.w142;
        state.w142 = state.w181 ^ state.w142;
        state.w99 = state.w63 & ~state.w99;
        state.w99 = state.w168 ^ state.w99;
        state.w174 = state.w63 & ~state.w174;
        state.w174 = state.w163 ^ state.w174;
        state.w82 = state.w63 & ~state.w82;
        state.w82 = state.w74 ^ state.w82;
        state.w111 = state.w63 & state.w111;
        state.w111 = state.w165 ^ state.w111;
        state.w182 = state.w63 & ~state.w182;
        state.w182 = state.w128 ^ state.w182;
        state.w64 = state.w63 & state.w64;
        state.w64 = state.w144 ^ state.w64;
        state.w154 = state.w52 ^ state.w154;
        state.w53 = state.w154 ^ state.w53;
        state.w49 = state.w140 & ~state.w49;
        state.w49 = state.w4 ^ state.w49;
        state.w49 = state.w12 & ~state.w49;
        state.w49 = state.w44 ^ state.w49;
        state.w97 = state.w140 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w97 = state.w12 & state.w97;
        state.w97 = state.w114 ^ state.w97;
        // Folds into w11. With w41 it then gives w114 = w41 | w11 and w44 = w41 & ~w11 through the
        // identities used above.
        state.w114 = state.w124 & ~state.w97;
        state.w114 = state.w49 ^ state.w114;
        state.w11 = state.w114 ^ state.w11;
        state.w114 = state.w11 & ~state.w41;
        state.w114 = state.w41 ^ state.w114;
        state.w138 = state.w11 & state.w41;
        state.w44 = state.w11 & state.w41;
        state.w44 = state.w41 ^ state.w44;
        state.w154 = state.w44 & ~state.w134;
        state.w154 = state.w138 ^ state.w154;
        state.w44 = state.w44 & ~state.w134;
        state.w138 = state.w11 & ~state.w41;
        // w97 is completed from its masked value and w123. Then w49 = w97 & ~w83, w52 and w144
        // both become w97 | w83, and w128 and w165 both become w67 | w144.
        state.w97 = state.w97 & ~state.w124;
        state.w97 = state.w49 ^ state.w97;
        state.w97 = state.w97 ^ state.w123;
        state.w49 = state.w97 & ~state.w83;
        state.w52 = state.w49 | state.w83;
        state.w144 = state.w97 | state.w83;
        state.w128 = state.w67 | state.w144;
        state.w165 = state.w67 | state.w144;
        state.w74 = state.w97 ^ state.w83;
        state.w163 = state.w83 & state.w97;
        // w168 = w83 & ~w97, so w83 & ~w168 in w181 equals w83 & w97, the value w163 already
        // holds.
        state.w168 = state.w83 & ~state.w97;
        state.w165 = state.w168 ^ state.w165;
        state.w181 = state.w83 & ~state.w168;
        // The combined value is folded into w132, which selects among many inputs next; w125 and
        // w185 read the new w132 straight away.
        state.w166 = state.w33 & state.w91;
        state.w166 = state.w158 ^ state.w166;
        state.w125 = state.w166 ^ state.w125;
        state.w125 = state.w125 & ~state.w51;
        state.w125 = state.w184 ^ state.w125;
        state.w125 = state.w123 & state.w125;
        state.w125 = state.w185 ^ state.w125;
        state.w132 = state.w125 ^ state.w132;
        state.w125 = state.w0 ^ state.w132;
        state.w185 = state.w36 | state.w132;
        state.w184 = state.w132 & ~state.w48;
        state.w184 = state.w141 ^ state.w184;
        state.w184 = state.w30 | state.w184;
        state.w166 = state.w104 & ~state.w132;
        state.w166 = state.w187 ^ state.w166;
        state.w166 = state.w30 | state.w166;
        state.w156 = state.w132 & ~state.w156;
        state.w156 = state.w3 ^ state.w156;
        state.w184 = state.w156 ^ state.w184;
        state.w156 = state.w132 & state.w14;
        state.w156 = state.w18 ^ state.w156;
        state.w156 = state.w30 | state.w156;
        state.w156 = state.w125 ^ state.w156;
        state.w141 = state.w132 & ~state.w141;
        state.w141 = state.w48 ^ state.w141;
        state.w141 = state.w30 | state.w141;
        state.w48 = state.w132 & state.w104;
        state.w48 = state.w104 ^ state.w48;
        state.w125 = state.w48 & ~state.w30;
        state.w125 = state.w48 ^ state.w125;
        state.w125 = state.w125 | state.w38;
        // w48 = w132 & ~w93 feeds w18, w3 and w158 here, and it is read again further down before
        // w48 is reused.
        state.w48 = state.w132 & ~state.w93;
        state.w18 = state.w108 & state.w48;
        state.w3 = state.w48 ^ state.w108;
        state.w3 = state.w3 & state.w36;
        state.w3 = state.w3 & ~state.w187;
        state.w158 = state.w48 & state.w36;
        // Folds into w17, after which w112 absorbs w17 ^ w125, and w125 is reused for w41 ^ w112.
        state.w162 = state.w132 & ~state.w162;
        state.w162 = state.w137 ^ state.w162;
        state.w17 = state.w162 ^ state.w17;
        state.w125 = state.w17 ^ state.w125;
        state.w112 = state.w125 ^ state.w112;
        state.w125 = state.w41 ^ state.w112;
        // w17 becomes w41 ^ w112 ^ w11 with w134 ORed in. w162 and w137 both start as w11 & ~w125,
        // and w137 then turns into w125 | w11.
        state.w17 = state.w125 ^ state.w11;
        state.w17 = state.w17 | state.w134;
        state.w162 = state.w11 & ~state.w125;
        state.w137 = state.w11 & ~state.w125;
        state.w137 = state.w125 ^ state.w137;
        state.w137 = state.w137 | state.w134;
        // w19 = w112 & ~w41, so w112 & ~w19 equals w112 & w41, and w72 becomes w19 ^ (w11 & ~(w112
        // & w41)) before w134 is ORed in.
        state.w19 = state.w112 & ~state.w41;
        state.w138 = state.w19 ^ state.w138;
        state.w138 = state.w134 & state.w138;
        state.w138 = state.w114 ^ state.w138;
        state.w72 = state.w112 & ~state.w19;
        state.w72 = state.w11 & ~state.w72;
        state.w72 = state.w19 ^ state.w72;
        state.w72 = state.w72 | state.w134;
        state.w183 = state.w11 & state.w19;
        state.w183 = state.w183 & ~state.w134;
        state.w60 = state.w19 & ~state.w134;
        state.w60 = state.w11 ^ state.w60;
        state.w167 = state.w19 ^ state.w11;
        state.w122 = state.w167 | state.w134;
        state.w122 = state.w114 ^ state.w122;
        // w114 is rebuilt from w125 and w11 & ~w19. It is then copied into w125 with w134 ORed in,
        // and kept in w114 with w134 XORed in.
        state.w114 = state.w11 & ~state.w19;
        state.w114 = state.w125 ^ state.w114;
        state.w125 = state.w114 | state.w134;
        state.w114 = state.w114 ^ state.w134;
        // w8 = w41 & ~w112, so w112 | w8 gives w112 | w41; three wires then take w11 & that value.
        state.w8 = state.w41 & ~state.w112;
        state.w162 = state.w8 ^ state.w162;
        state.w44 = state.w162 ^ state.w44;
        state.w162 = state.w112 | state.w8;
        state.w85 = state.w11 & state.w162;
        state.w85 = state.w8 ^ state.w85;
        state.w179 = state.w134 & state.w162;
        state.w179 = state.w167 ^ state.w179;
        state.w167 = state.w11 & state.w162;
        state.w167 = state.w19 ^ state.w167;
        state.w167 = state.w167 ^ state.w134;
        state.w160 = state.w11 & state.w162;
        state.w160 = state.w112 ^ state.w160;
        state.w160 = state.w160 | state.w134;
        state.w8 = state.w11 & state.w8;
        state.w8 = state.w19 ^ state.w8;
        state.w160 = state.w8 ^ state.w160;
        // The same w11 & w112 is written to w8 twice. The first copy is folded into w72 before the
        // second is XORed with w41 & w112.
        state.w8 = state.w11 & state.w112;
        state.w72 = state.w8 ^ state.w72;
        state.w8 = state.w11 & state.w112;
        state.w19 = state.w41 & state.w112;
        state.w8 = state.w19 ^ state.w8;
        state.w137 = state.w8 ^ state.w137;
        state.w19 = state.w19 ^ state.w11;
        state.w125 = state.w19 ^ state.w125;
        // w162 still holds w112 | w41, and w11 & ~(w112 | w41) shares no bits with it, so the XOR
        // equals w112 | w41 | w11 before the w134 bits are cleared.
        state.w19 = state.w112 | state.w41;
        state.w19 = state.w11 & ~state.w19;
        state.w19 = state.w162 ^ state.w19;
        state.w19 = state.w19 & ~state.w134;
        state.w19 = state.w85 ^ state.w19;
        state.w96 = state.w132 & ~state.w96;
        state.w96 = state.w98 ^ state.w96;
        state.w96 = state.w96 & ~state.w30;
        state.w98 = state.w93 ^ state.w132;
        state.w158 = state.w98 ^ state.w158;
        state.w158 = state.w187 | state.w158;
        state.w85 = state.w108 & state.w132;
        // w162 is replaced by w93 & w132 only after the block above has read its old value.
        state.w162 = state.w93 & state.w132;
        state.w85 = state.w162 ^ state.w85;
        state.w85 = state.w36 | state.w85;
        // w162 ^ (w108 & ~w162) equals w162 | w108, which is then cleared of w187's bits.
        state.w8 = state.w108 & ~state.w162;
        state.w8 = state.w162 ^ state.w8;
        state.w8 = state.w8 & ~state.w187;
        state.w153 = state.w108 & ~state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w108 & ~state.w162;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w3 = state.w153 ^ state.w3;
        state.w3 = state.w140 | state.w3;
        state.w153 = state.w108 & state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w132 & ~state.w162;
        state.w133 = state.w108 & ~state.w133;
        state.w150 = state.w108 & state.w162;
        state.w150 = state.w36 | state.w150;
        state.w150 = state.w98 ^ state.w150;
        state.w8 = state.w150 ^ state.w8;
        state.w3 = state.w8 ^ state.w3;
        // Folds into w117, which serves as the per-bit selector for the next stretch.
        state.w117 = state.w3 ^ state.w117;
        state.w52 = state.w117 & state.w52;
        state.w52 = state.w168 ^ state.w52;
        state.w52 = state.w67 | state.w52;
        // w168 ^ (w117 & ~w168) equals w168 | w117; further down, w168 ^ (w117 & w168) gives w168
        // & ~w117.
        state.w3 = state.w117 & ~state.w168;
        state.w3 = state.w168 ^ state.w3;
        state.w8 = state.w67 | state.w3;
        state.w150 = state.w117 & ~state.w168;
        state.w98 = state.w117 & state.w168;
        state.w98 = state.w83 ^ state.w98;
        state.w72 = state.w117 & state.w72;
        state.w72 = state.w125 ^ state.w72;
        state.w125 = state.w117 & state.w97;
        state.w125 = state.w74 ^ state.w125;
        state.w146 = state.w67 | state.w125;
        state.w126 = state.w67 | state.w125;
        state.w65 = state.w117 & state.w74;
        state.w128 = state.w65 ^ state.w128;
        state.w65 = state.w117 & state.w49;
        state.w143 = state.w117 & state.w97;
        state.w143 = state.w143 & ~state.w67;
        state.w143 = state.w98 ^ state.w143;
        state.w17 = state.w117 & ~state.w17;
        state.w17 = state.w60 ^ state.w17;
        state.w17 = state.w161 & state.w17;
        state.w49 = state.w49 ^ state.w117;
        state.w49 = state.w67 | state.w49;
        state.w49 = state.w3 ^ state.w49;
        state.w3 = state.w117 & state.w168;
        state.w3 = state.w168 ^ state.w3;
        state.w3 = state.w3 & ~state.w67;
        state.w60 = state.w67 & ~state.w117;
        state.w168 = state.w117 & state.w168;
        state.w168 = state.w97 ^ state.w168;
        state.w168 = state.w67 | state.w168;
        state.w98 = state.w117 & ~state.w97;
        state.w98 = state.w83 ^ state.w98;
        state.w90 = state.w98 & state.w67;
        state.w90 = state.w125 ^ state.w90;
        state.w126 = state.w98 ^ state.w126;
        state.w163 = state.w117 & state.w163;
        state.w163 = state.w144 ^ state.w163;
        state.w146 = state.w163 ^ state.w146;
        state.w163 = state.w117 & ~state.w83;
        state.w163 = state.w97 ^ state.w163;
        state.w168 = state.w163 ^ state.w168;
        state.w160 = state.w117 & ~state.w160;
        state.w160 = state.w19 ^ state.w160;
        state.w163 = state.w117 & ~state.w97;
        state.w163 = state.w144 ^ state.w163;
        state.w183 = state.w117 & ~state.w183;
        state.w183 = state.w114 ^ state.w183;
        state.w17 = state.w183 ^ state.w17;
        state.w14 = state.w17 ^ state.w14;
        state.w17 = state.w117 & ~state.w74;
        state.w17 = state.w181 ^ state.w17;
        state.w17 = state.w67 | state.w17;
        state.w17 = state.w163 ^ state.w17;
        // w97 ^ (w117 & w97) equals w97 & ~w117.
        state.w163 = state.w117 & state.w97;
        state.w163 = state.w97 ^ state.w163;
        state.w8 = state.w163 ^ state.w8;
        state.w167 = state.w167 | state.w117;
        state.w167 = state.w19 ^ state.w167;
        state.w137 = state.w117 & ~state.w137;
        state.w137 = state.w138 ^ state.w137;
        state.w137 = state.w137 & state.w161;
        state.w137 = state.w72 ^ state.w137;
        state.w105 = state.w137 ^ state.w105;
        state.w44 = state.w117 & state.w44;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w161 & ~state.w44;
        state.w44 = state.w160 ^ state.w44;
        // w44 is folded with w76, and w160 takes its bitwise complement: every bit flips, so low
        // bits 0101 become 1010. The same pairing follows for w122 with w167, w124 with w174, w64
        // with w82 and w86 with w178.
        state.w44 = state.w44 ^ state.w76;
        state.w160 = ~state.w44;
        state.w122 = state.w117 & ~state.w122;
        state.w122 = state.w179 ^ state.w122;
        state.w122 = state.w161 & ~state.w122;
        state.w122 = state.w167 ^ state.w122;
        state.w122 = state.w122 ^ state.w36;
        state.w167 = ~state.w122;
        state.w74 = state.w74 ^ state.w117;
        state.w52 = state.w74 ^ state.w52;
        // The result is folded into w51, which w56 then masks into w141 and w166, both getting the
        // same value.
        state.w147 = state.w132 & state.w147;
        state.w147 = state.w187 ^ state.w147;
        state.w141 = state.w147 ^ state.w141;
        state.w141 = state.w38 | state.w141;
        state.w147 = state.w108 & state.w132;
        state.w147 = state.w132 ^ state.w147;
        state.w147 = state.w147 & ~state.w36;
        state.w147 = state.w93 ^ state.w147;
        state.w147 = state.w187 | state.w147;
        state.w74 = state.w108 & ~state.w132;
        state.w74 = state.w74 & ~state.w36;
        state.w0 = state.w132 & ~state.w0;
        state.w0 = state.w27 ^ state.w0;
        state.w166 = state.w0 ^ state.w166;
        state.w141 = state.w166 ^ state.w141;
        state.w51 = state.w141 ^ state.w51;
        state.w141 = state.w51 & ~state.w56;
        state.w166 = state.w51 & ~state.w56;
        state.w73 = state.w132 & ~state.w73;
        state.w73 = state.w104 ^ state.w73;
        state.w73 = state.w73 & ~state.w30;
        state.w130 = state.w132 & ~state.w130;
        state.w130 = state.w57 ^ state.w130;
        state.w96 = state.w130 ^ state.w96;
        state.w96 = state.w96 & ~state.w38;
        state.w96 = state.w184 ^ state.w96;
        // w55 folds in w96 and then selects within four pairs; the results update w124, w64, w86
        // and w10.
        state.w55 = state.w96 ^ state.w55;
        state.w174 = state.w55 & ~state.w174;
        state.w174 = state.w182 ^ state.w174;
        state.w124 = state.w174 ^ state.w124;
        state.w174 = ~state.w124;
        state.w64 = state.w55 & state.w64;
        state.w64 = state.w82 ^ state.w64;
        state.w64 = state.w64 ^ state.w187;
        state.w82 = ~state.w64;
        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w111 ^ state.w178;
        state.w86 = state.w178 ^ state.w86;
        state.w178 = ~state.w86;
        state.w99 = state.w55 & state.w99;
        state.w99 = state.w142 ^ state.w99;
        state.w10 = state.w99 ^ state.w10;
        // w99 holds w132 ^ w108 only long enough to update w85, then becomes w93 | w132. Since
        // w162 (w93 & w132) lies inside w99, w108 & ~w99 shares no bits with it.
        state.w99 = state.w132 ^ state.w108;
        state.w85 = state.w99 ^ state.w85;
        state.w99 = state.w93 | state.w132;
        state.w142 = state.w108 & ~state.w99;
        state.w142 = state.w162 ^ state.w142;
        // w99 ^ (w108 & w99) equals w99 & ~w108.
        state.w162 = state.w108 & state.w99;
        state.w162 = state.w99 ^ state.w162;
        state.w162 = state.w36 | state.w162;
        state.w162 = state.w142 ^ state.w162;
        state.w18 = state.w99 ^ state.w18;
        state.w18 = state.w18 & ~state.w187;
        state.w18 = state.w162 ^ state.w18;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w93 ^ state.w162;
        state.w162 = state.w162 & ~state.w36;
        state.w162 = state.w180 ^ state.w162;
        state.w158 = state.w162 ^ state.w158;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w48 ^ state.w162;
        state.w162 = state.w162 & state.w36;
        state.w162 = state.w93 ^ state.w162;
        state.w147 = state.w162 ^ state.w147;
        state.w147 = state.w147 | state.w140;
        state.w147 = state.w18 ^ state.w147;
        // The second update to w5. Earlier reads saw the XOR-chain value, and the large block
        // below uses this one together with w84, w56, w51 and w21.
        state.w5 = state.w147 ^ state.w5;
        state.w147 = state.w5 & ~state.w84;
        state.w18 = state.w5 & ~state.w56;
        // w18 = w5 & ~w56, so w5 & ~w18 gives w5 & w56.
        state.w162 = state.w5 & ~state.w18;
        state.w162 = state.w51 & ~state.w162;
        state.w166 = state.w18 ^ state.w166;
        state.w48 = state.w18 ^ state.w51;
        state.w180 = state.w51 & state.w18;
        state.w142 = state.w51 & state.w18;
        state.w111 = state.w5 & ~state.w84;
        state.w111 = state.w21 ^ state.w111;
        state.w182 = state.w5 & ~state.w21;
        // w96 = w5 ^ w21 feeds several wires, with w57 equal to w184 and w104 equal to w130. It is
        // then reused as w21 | w5, and then as w5 & ~w21, the value w182 holds.
        state.w96 = state.w5 ^ state.w21;
        state.w184 = state.w84 | state.w96;
        state.w130 = state.w96 & ~state.w84;
        state.w57 = state.w84 | state.w96;
        state.w104 = state.w96 & ~state.w84;
        state.w0 = state.w51 & state.w5;
        state.w179 = state.w51 & ~state.w5;
        state.w154 = state.w84 | state.w5;
        state.w154 = state.w96 ^ state.w154;
        state.w96 = state.w21 | state.w5;
        state.w137 = state.w84 | state.w96;
        state.w96 = state.w96 & ~state.w21;
        state.w72 = state.w84 | state.w96;
        state.w137 = state.w96 ^ state.w137;
        state.w96 = state.w51 & state.w5;
        state.w138 = state.w51 & ~state.w5;
        state.w19 = state.w56 | state.w5;
        state.w163 = state.w19 ^ state.w51;
        state.w181 = state.w51 & ~state.w19;
        state.w181 = state.w56 ^ state.w181;
        state.w183 = state.w51 & ~state.w19;
        state.w141 = state.w19 ^ state.w141;
        state.w141 = state.w97 & ~state.w141;
        state.w19 = state.w51 & ~state.w5;
        state.w19 = state.w18 ^ state.w19;
        // w114 = w5 & w21, so w21 & ~w114 is w21 & ~w5. w114 is then reused as w56 & ~w5, which
        // makes w114 | w5 equal to w56 | w5.
        state.w114 = state.w5 & state.w21;
        state.w144 = state.w21 & ~state.w114;
        state.w184 = state.w144 ^ state.w184;
        state.w104 = state.w144 ^ state.w104;
        state.w98 = state.w84 | state.w144;
        state.w98 = state.w144 ^ state.w98;
        state.w139 = state.w114 ^ state.w139;
        state.w114 = state.w56 & ~state.w5;
        state.w144 = state.w51 & ~state.w114;
        state.w162 = state.w114 ^ state.w162;
        state.w96 = state.w114 ^ state.w96;
        state.w142 = state.w114 ^ state.w142;
        state.w125 = state.w114 | state.w5;
        state.w180 = state.w125 ^ state.w180;
        state.w144 = state.w125 ^ state.w144;
        state.w144 = state.w97 & state.w144;
        state.w125 = state.w51 & ~state.w114;
        state.w125 = state.w114 ^ state.w125;
        state.w70 = state.w51 & state.w114;
        state.w70 = state.w18 ^ state.w70;
        state.w138 = state.w114 ^ state.w138;
        state.w157 = state.w114 ^ state.w51;
        state.w88 = state.w51 & state.w5;
        state.w88 = state.w56 ^ state.w88;
        // w87 = w56 ^ w5 is read by w43, w92 and w179 before it is reused as w21 & ~w5.
        state.w87 = state.w56 ^ state.w5;
        state.w43 = state.w51 & state.w87;
        state.w43 = state.w56 ^ state.w43;
        state.w92 = state.w87 ^ state.w51;
        state.w179 = state.w87 ^ state.w179;
        state.w87 = state.w21 & ~state.w5;
        state.w147 = state.w87 ^ state.w147;
        // w69 = w5 ^ w84 is read once, by w111, before it is replaced with w45 | w29.
        state.w69 = state.w5 ^ state.w84;
        // w99 holds w93 | w132 here, so clearing the w132 bits leaves w93 & ~w132. w36 is written
        // for the first time just below, so every earlier read of w36 used its incoming value.
        state.w99 = state.w99 & ~state.w132;
        state.w36 = state.w36 | state.w99;
        state.w36 = state.w133 ^ state.w36;
        state.w36 = state.w36 & ~state.w187;
        state.w133 = state.w108 & ~state.w132;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w36 = state.w153 ^ state.w36;
        state.w36 = state.w36 & ~state.w140;
        state.w36 = state.w158 ^ state.w36;
        // Folds into w115. w36, w133, w109 and w35 then all take w89 & ~w115, and w153 and w118
        // both take w115 | w89. w89 ^ (w89 & ~w115) leaves w89 & w115 in w35.
        state.w115 = state.w36 ^ state.w115;
        state.w36 = state.w89 & ~state.w115;
        state.w158 = state.w89 ^ state.w115;
        state.w153 = state.w115 | state.w89;
        state.w133 = state.w89 & ~state.w115;
        state.w118 = state.w115 | state.w89;
        state.w109 = state.w89 & ~state.w115;
        state.w35 = state.w89 & ~state.w115;
        state.w35 = state.w89 ^ state.w35;
        state.w35 = state.w35 & state.w112;
        state.w35 = state.w134 & ~state.w35;
        // Folds into w29. Earlier reads of w29 used its incoming value, and this new value drives
        // the final block.
        state.w78 = state.w132 & ~state.w78;
        state.w78 = state.w27 ^ state.w78;
        state.w73 = state.w78 ^ state.w73;
        state.w73 = state.w73 | state.w38;
        state.w73 = state.w156 ^ state.w73;
        state.w29 = state.w73 ^ state.w29;
        state.w73 = state.w71 & ~state.w29;
        state.w73 = state.w37 ^ state.w73;
        state.w73 = state.w45 | state.w73;
        // w172 ^ (w172 & ~w29) equals w172 & w29.
        state.w156 = state.w172 & ~state.w29;
        state.w156 = state.w172 ^ state.w156;
        state.w78 = state.w156 & ~state.w45;
        state.w182 = state.w182 & state.w29;
        state.w182 = state.w98 ^ state.w182;
        state.w182 = state.w37 & state.w182;
        state.w27 = state.w29 | state.w71;
        state.w27 = state.w7 ^ state.w27;
        state.w27 = state.w45 & ~state.w27;
        state.w130 = state.w29 & ~state.w130;
        state.w130 = state.w137 ^ state.w130;
        state.w137 = state.w101 & ~state.w29;
        // w37 ^ (w29 | w37) equals w29 & ~w37.
        state.w151 = state.w29 | state.w37;
        state.w151 = state.w37 ^ state.w151;
        state.w78 = state.w151 ^ state.w78;
        state.w148 = state.w151 ^ state.w148;
        state.w148 = state.w53 & ~state.w148;
        state.w148 = state.w78 ^ state.w148;
        state.w151 = state.w151 & ~state.w45;
        // w78 = w29 | w7, and w45 & ~w78 is then written to w110, w13 and w78 itself.
        state.w78 = state.w29 | state.w7;
        state.w110 = state.w45 & ~state.w78;
        state.w110 = state.w101 ^ state.w110;
        state.w110 = state.w53 & state.w110;
        state.w13 = state.w45 & ~state.w78;
        state.w13 = state.w137 ^ state.w13;
        state.w110 = state.w13 ^ state.w110;
        state.w78 = state.w45 & ~state.w78;
        state.w78 = state.w37 ^ state.w78;
        state.w78 = state.w53 & ~state.w78;
        state.w68 = state.w29 | state.w68;
        state.w68 = state.w71 ^ state.w68;
        state.w127 = state.w68 ^ state.w127;
        state.w78 = state.w127 ^ state.w78;
        state.w127 = state.w175 ^ state.w29;
        state.w151 = state.w127 ^ state.w151;
        state.w184 = state.w184 & ~state.w29;
        state.w184 = state.w98 ^ state.w184;
        state.w184 = state.w37 & ~state.w184;
        state.w98 = state.w94 & ~state.w29;
        state.w98 = state.w172 ^ state.w98;
        state.w102 = state.w98 ^ state.w102;
        state.w102 = state.w53 & state.w102;
        state.w73 = state.w98 ^ state.w73;
        state.w94 = state.w94 & ~state.w29;
        state.w94 = state.w45 & ~state.w94;
        state.w94 = state.w127 ^ state.w94;
        state.w111 = state.w29 & state.w111;
        state.w111 = state.w69 ^ state.w111;
        // w69 is replaced only after w111 has read its earlier w5 ^ w84 value.
        state.w69 = state.w45 | state.w29;
        state.w102 = state.w69 ^ state.w102;
        state.w57 = state.w29 | state.w57;
        state.w57 = state.w87 ^ state.w57;
        state.w57 = state.w37 & state.w57;
        state.w57 = state.w111 ^ state.w57;
        state.w87 = state.w29 & state.w87;
        state.w87 = state.w72 ^ state.w87;
        state.w87 = state.w37 & ~state.w87;
        state.w87 = state.w130 ^ state.w87;
        state.w130 = state.w172 & ~state.w29;
        state.w130 = state.w175 ^ state.w130;
        state.w130 = state.w130 & ~state.w45;
        state.w130 = state.w156 ^ state.w130;
        state.w130 = state.w53 & ~state.w130;
        state.w147 = state.w29 & state.w147;
        state.w147 = state.w154 ^ state.w147;
        state.w184 = state.w147 ^ state.w184;
        state.w104 = state.w29 & ~state.w104;
        state.w104 = state.w139 ^ state.w104;
        state.w182 = state.w104 ^ state.w182;
        state.w104 = state.w71 & ~state.w29;
        state.w104 = state.w101 ^ state.w104;
        state.w104 = state.w104 & ~state.w45;
        state.w104 = state.w127 ^ state.w104;
        state.w130 = state.w104 ^ state.w130;
        state.w175 = state.w29 | state.w175;
        state.w175 = state.w71 ^ state.w175;
        state.w27 = state.w175 ^ state.w27;
        state.w27 = state.w53 & ~state.w27;
        state.w27 = state.w151 ^ state.w27;
        // w7 ^ (w7 & ~w29) equals w7 & w29.
        state.w151 = state.w7 & ~state.w29;
        state.w151 = state.w7 ^ state.w151;
        state.w151 = state.w151 & ~state.w45;
        state.w151 = state.w29 ^ state.w151;
        state.w151 = state.w53 & state.w151;
        state.w151 = state.w73 ^ state.w151;
        // w172 & ~w29 & w45 is the last use of w172; the earlier statements read its value w7 &
        // ~w37.
        state.w172 = state.w172 & ~state.w29;
        state.w172 = state.w172 & state.w45;
        state.w172 = state.w53 & ~state.w172;
        state.w172 = state.w94 ^ state.w172;
        // w94 = w108 & w93 & ~w132 feeds both w185 and w74, which are combined and folded into
        // w23.
        state.w94 = state.w93 & ~state.w132;
        state.w94 = state.w108 & state.w94;
        state.w185 = state.w94 ^ state.w185;
        state.w185 = state.w187 | state.w185;
        state.w185 = state.w99 ^ state.w185;
        state.w185 = state.w185 & ~state.w140;
        state.w74 = state.w94 ^ state.w74;
        state.w74 = state.w187 | state.w74;
        state.w74 = state.w85 ^ state.w74;
        state.w185 = state.w74 ^ state.w185;
        state.w23 = state.w185 ^ state.w23;
        // w91 still holds w154 ^ w5 computed from the earlier w5, so this last mask does not
        // reflect the second update to w5.
        state.w91 = state.w33 & ~state.w91;
	}
}
