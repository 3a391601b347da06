/*
 * Applies one fixed, data-independent pass of bitwise logic to the words of a shared CipherState,
 * rewriting them in place. StateTransform keeps the CipherState reference given to its
 * constructor, and each transform call runs a straight-line sequence of AND, AND-NOT, OR and XOR
 * assignments over that object's fields. The byte arrays passed to transform are never read or
 * written. Many fields serve both as inputs and as scratch, so every assignment relies on the
 * exact values left by the ones before it, and each call starts from whatever the previous call
 * left. Because every operator works bit by bit, each bit position of the words is an independent
 * lane of the same computation. No lock is taken, so callers sharing one CipherState must order
 * their calls themselves.
 */
package unnamed;

/**
 * Adapts a CipherState to BlockTransform: the block arguments are accepted but ignored, so the
 * whole effect of a call lands on the referenced state object.
 */
final class StateTransform implements BlockTransform {

  /**
   * Holds the caller's own CipherState rather than a copy, since the constructor stores the
   * reference it receives. Every write made in transform is therefore visible to any other holder
   * of the same object.
   */
  private CipherState state;

  /**
   * No null check is made here; a null state only shows up as a NullPointerException at the first
   * field access inside transform.
   */
  StateTransform(CipherState state) {
    this.state = state;
  }

  /**
   * Runs the whole circuit once per call. Arrays that are null or of any length change nothing,
   * since in and out are not used. The outcome depends on call history, because words such as w31
   * are read before they are overwritten.
   */
  @Override
  public final void transform(byte[] in, byte[] out) {

    // Fixed boolean circuit over the state words; the byte arrays are not read here.
    state.w83 = state.w81 ^ state.w83;
    // w83 now holds w164 AND NOT (w81 XOR old w83). With w164 = 1100 and the XOR giving 1010, NOT
    // gives ...0101 and the AND leaves 0100, so a bit survives only where w164 is set and the XOR
    // is clear.
    state.w83 = state.w164 & (~(state.w83));
    state.w83 = state.w140 ^ state.w83;
    // w31 is updated from its own prior value mixed with w81, w83, w164 and w140. All the
    // w15/w39/w63 products below read this new w31, so this line must stay ahead of them.
    state.w31 = state.w83 ^ state.w31;
    // From here w83, w140 and w81 stop holding their inputs and become scratch; their earlier
    // values were consumed in the lines above.
    state.w83 = state.w15 | state.w31;
    // OR, AND and XOR of w63 and w31 are kept as separate words. With w63 = 1100 and w31 = 1010
    // they are 1110, 1000 and 0110, and the XOR always equals the OR with the AND bits removed.
    state.w140 = state.w63 | state.w31;
    state.w81 = state.w31 & state.w63;
    state.w18 = state.w39 & state.w81;
    state.w155 = state.w63 ^ state.w31;
    state.w153 = state.w39 & (~(state.w155));
    // w153 = (w63 OR w31) XOR (w39 AND NOT (w63 XOR w31)). It reads w140 while that word still
    // holds the OR from above.
    state.w153 = state.w140 ^ state.w153;
    state.w48 = state.w39 & state.w155;
    // XORing a word with its own AND-ed part clears the shared bits, so w48 ends as w155 AND NOT
    // w39.
    state.w48 = state.w155 ^ state.w48;
    state.w160 = state.w39 & (~(state.w155));
    state.w95 = state.w155 ^ state.w39;
    state.w58 = state.w39 & (~(state.w31));
    state.w178 = state.w39 & state.w31;
    state.w178 = state.w140 ^ state.w178;
    // w140 is rebuilt only after its OR value was consumed by the w153 and w178 steps; moving this
    // line earlier would change both results.
    state.w140 = state.w39 & state.w31;
    state.w140 = state.w81 ^ state.w140;
    // w81 is reused only after its w31 AND w63 value fed w18 and the rebuilt w140.
    state.w81 = state.w31 & state.w15;
    state.w179 = state.w63 & (~(state.w31));
    state.w180 = state.w39 & (~(state.w179));
    // w179 is w63 AND NOT w31, so OR-ing w31 back gives w63 OR w31. With the sample values this is
    // 0100 OR 1010 = 1110.
    state.w181 = state.w179 | state.w31;
    state.w182 = state.w39 & state.w181;
    state.w182 = state.w179 ^ state.w182;
    // w147 is folded into its prior contents, so it depends on the value it had on entry and is
    // not pure scratch here.
    state.w147 = state.w181 ^ state.w147;
    state.w181 = state.w39 & state.w181;
    state.w181 = state.w155 ^ state.w181;
    // w179 becomes w39 AND NOT its old value. This matches the w180 term computed above, because
    // w179 was not changed in between.
    state.w179 = state.w39 & (~(state.w179));
    state.w155 = state.w39 & state.w31;
    state.w155 = state.w63 ^ state.w155;
    state.w183 = state.w39 & (~(state.w31));
    state.w184 = state.w31 & (~(state.w63));
    // w185 = w31 AND NOT (w31 AND NOT w63), which reduces to w31 AND w63. With w31 = 1010 and w63
    // = 1100 it is 1010 AND NOT 0010 = 1000.
    state.w185 = state.w31 & (~(state.w184));
    state.w180 = state.w185 ^ state.w180;
    // w85 absorbs this product into its earlier contents. It is read again once w47 has been
    // recomputed further down.
    state.w85 = state.w185 ^ state.w85;
    state.w185 = state.w39 & (~(state.w184));
    state.w185 = state.w184 ^ state.w185;
    state.w183 = state.w184 ^ state.w183;
    state.w186 = state.w39 & (~(state.w184));
    state.w186 = state.w31 ^ state.w186;
    state.w187 = state.w184 ^ state.w39;
    // Reads w24 with its entry value. w24 is rewritten only much later, after the w119 chain, so
    // the two uses see different values.
    state.w145 = state.w24 ^ state.w145;
    state.w188 = state.w145 & state.w149;
    state.w188 = state.w62 ^ state.w188;
    // w40 acts as a mask here with its entry value; its own update comes near the end, once w24
    // and w32 are final.
    state.w188 = state.w40 & (~(state.w188));
    state.w188 = state.w170 ^ state.w188;
    state.w107 = state.w188 ^ state.w107;
    // w37 takes the new w107; together with w7 it later yields the two-input masks of the w61 and
    // w29 stages.
    state.w37 = state.w107 ^ state.w37;
    state.w120 = state.w145 ^ state.w120;
    state.w120 = state.w40 & (~(state.w120));
    state.w120 = state.w77 ^ state.w120;
    // w32 is used here with its entry value; it is overwritten much later, so this mask must run
    // first.
    state.w120 = state.w120 & (~(state.w32));
    state.w25 = state.w145 ^ state.w25;
    state.w103 = state.w25 ^ state.w103;
    state.w120 = state.w103 ^ state.w120;
    // w89 becomes a selector, applied later as AND or AND NOT to terms of the w55 and w115
    // branches.
    state.w89 = state.w120 ^ state.w89;
    // Uses w129 before its update further down. w0's new value is read twice more, in the w19 and
    // w71 chains, before w0 is reused as scratch.
    state.w0 = state.w0 & (~(state.w129));
    state.w169 = state.w0 ^ state.w169;
    state.w109 = state.w169 ^ state.w109;
    state.w109 = state.w75 & (~(state.w109));
    state.w109 = state.w16 ^ state.w109;
    // w42 is updated here and drives the long run of masks that follows, each combined with w26
    // and gated by w124.
    state.w42 = state.w109 ^ state.w42;
    // w109 switches from a chain value to scratch right after its last use in the w42 update.
    state.w109 = state.w152 ^ state.w42;
    state.w80 = state.w42 & (~(state.w80));
    state.w141 = state.w42 & state.w141;
    state.w141 = state.w151 ^ state.w141;
    state.w141 = state.w26 & (~(state.w141));
    state.w151 = state.w42 & (~(state.w34));
    state.w151 = state.w13 ^ state.w151;
    state.w151 = state.w26 & state.w151;
    state.w13 = state.w42 & state.w50;
    state.w13 = state.w59 ^ state.w13;
    state.w144 = state.w42 & state.w144;
    state.w144 = state.w26 & state.w144;
    state.w144 = state.w80 ^ state.w144;
    // OR-ing with w124 forces every lane where w124 is set to 1, so those lanes of w144 no longer
    // depend on the w42/w26 terms.
    state.w144 = state.w124 | state.w144;
    state.w78 = state.w42 & state.w78;
    state.w78 = state.w138 ^ state.w78;
    state.w27 = state.w42 & state.w27;
    state.w27 = state.w26 & (~(state.w27));
    state.w165 = state.w42 & (~(state.w165));
    state.w165 = state.w152 ^ state.w165;
    state.w165 = state.w26 & (~(state.w165));
    state.w165 = state.w78 ^ state.w165;
    state.w165 = state.w124 | state.w165;
    state.w52 = state.w42 & (~(state.w52));
    state.w52 = state.w137 ^ state.w52;
    state.w141 = state.w52 ^ state.w141;
    state.w165 = state.w141 ^ state.w165;
    // w7 absorbs the combined w42/w26 terms. Together with w37 it then yields the basic two-input
    // masks used by the w61 and w29 stages.
    state.w7 = state.w165 ^ state.w7;
    // w81 now becomes w7 AND NOT (w31 AND w15), a term that is combined with w83 much later.
    state.w81 = state.w7 & (~(state.w81));
    // With w7 = 1100 and w37 = 1010 the next lines give w7 AND NOT w37 = 0100, OR = 1110, OR AND
    // NOT w37 = 0100, AND = 1000 and w37 AND NOT w7 = 0010.
    state.w165 = state.w7 & (~(state.w37));
    state.w141 = state.w37 | state.w7;
    state.w52 = state.w141 & (~(state.w37));
    state.w137 = state.w7 & state.w37;
    state.w78 = state.w37 & (~(state.w7));
    state.w79 = state.w42 & state.w79;
    state.w79 = state.w106 ^ state.w79;
    state.w151 = state.w79 ^ state.w151;
    state.w151 = state.w124 | state.w151;
    state.w110 = state.w42 & (~(state.w110));
    state.w110 = state.w116 ^ state.w110;
    state.w110 = state.w26 & state.w110;
    state.w110 = state.w13 ^ state.w110;
    state.w151 = state.w110 ^ state.w151;
    // w47 takes this chain's result and later masks terms of the w55 stage.
    state.w47 = state.w151 ^ state.w47;
    state.w85 = state.w47 & (~(state.w85));
    state.w166 = state.w42 & state.w166;
    state.w166 = state.w35 ^ state.w166;
    state.w166 = state.w26 & state.w166;
    state.w166 = state.w109 ^ state.w166;
    state.w142 = state.w42 & (~(state.w142));
    state.w142 = state.w118 ^ state.w142;
    state.w73 = state.w42 & (~(state.w73));
    state.w73 = state.w69 ^ state.w73;
    state.w73 = state.w26 & (~(state.w73));
    state.w73 = state.w142 ^ state.w73;
    // Here w124 works as a clearing mask (AND NOT) instead of a forcing one, so lanes with w124
    // set drop this term entirely.
    state.w73 = state.w73 & (~(state.w124));
    state.w73 = state.w166 ^ state.w73;
    // w161 is updated and at once OR-ed with w134 into scratch w73. w161 itself is used again as a
    // gate in the w117 block.
    state.w161 = state.w73 ^ state.w161;
    state.w73 = state.w161 | state.w134;
    state.w3 = state.w3 & (~(state.w42));
    state.w3 = state.w138 ^ state.w3;
    state.w27 = state.w3 ^ state.w27;
    state.w144 = state.w27 ^ state.w144;
    state.w21 = state.w144 ^ state.w21;
    // This is the second read of the updated w0, used as a clearing mask on w19's prior contents.
    state.w19 = state.w19 & (~(state.w0));
    state.w19 = state.w117 & (~(state.w19));
    state.w19 = state.w131 ^ state.w19;
    state.w128 = state.w19 ^ state.w128;
    // w38 is updated here and is the main input of the long block that follows. It is updated
    // again only after that block has finished reading it.
    state.w38 = state.w128 ^ state.w38;
    state.w128 = state.w38 & (~(state.w66));
    state.w128 = state.w43 ^ state.w128;
    // w19 and w128 split the same value by w54: AND NOT keeps lanes where w54 is clear, while OR
    // sets them. With w128 = 0110 and w54 = 0011 these are 0100 and 0111.
    state.w19 = state.w128 & (~(state.w54));
    state.w128 = state.w54 | state.w128;
    state.w131 = state.w157 ^ state.w38;
    state.w144 = state.w131 & (~(state.w54));
    state.w111 = state.w131 ^ state.w111;
    state.w27 = state.w125 ^ state.w38;
    state.w27 = state.w27 & (~(state.w54));
    state.w3 = state.w38 & state.w164;
    state.w3 = state.w43 ^ state.w3;
    state.w88 = state.w88 | state.w38;
    state.w88 = state.w17 ^ state.w88;
    state.w143 = state.w38 | state.w143;
    state.w143 = state.w104 ^ state.w143;
    state.w143 = state.w132 | state.w143;
    state.w104 = state.w57 ^ state.w38;
    state.w100 = state.w104 ^ state.w100;
    state.w104 = state.w38 & (~(state.w164));
    state.w104 = state.w157 ^ state.w104;
    state.w90 = state.w90 | state.w38;
    state.w90 = state.w96 ^ state.w90;
    state.w17 = state.w68 | state.w38;
    state.w17 = state.w132 | state.w17;
    state.w138 = state.w38 & state.w43;
    state.w166 = state.w138 & (~(state.w54));
    state.w142 = state.w38 & state.w30;
    state.w142 = state.w30 ^ state.w142;
    state.w144 = state.w142 ^ state.w144;
    state.w142 = state.w38 & (~(state.w91));
    state.w142 = state.w43 ^ state.w142;
    state.w19 = state.w142 ^ state.w19;
    state.w19 = state.w76 | state.w19;
    state.w146 = state.w38 & state.w146;
    state.w146 = state.w126 ^ state.w146;
    state.w142 = state.w133 & (~(state.w38));
    state.w142 = state.w92 ^ state.w142;
    state.w142 = state.w142 & (~(state.w132));
    state.w142 = state.w113 ^ state.w142;
    state.w142 = state.w56 & (~(state.w142));
    state.w142 = state.w100 ^ state.w142;
    // w112 absorbs the w133/w92/w113 chain; it later gates products of the w117 and w115 blocks.
    state.w112 = state.w142 ^ state.w112;
    state.w142 = state.w38 & state.w30;
    state.w142 = state.w142 & (~(state.w54));
    state.w100 = state.w38 & (~(state.w30));
    state.w100 = state.w43 ^ state.w100;
    state.w100 = state.w100 & (~(state.w54));
    state.w100 = state.w104 ^ state.w100;
    state.w100 = state.w100 & (~(state.w76));
    state.w100 = state.w3 ^ state.w100;
    // OR with w46 saturates the lanes where w46 is set. The same gate is applied to w27 and w91,
    // and as AND NOT to w57, below.
    state.w100 = state.w46 | state.w100;
    state.w3 = state.w38 & state.w126;
    state.w17 = state.w3 ^ state.w17;
    state.w17 = state.w56 & state.w17;
    state.w3 = state.w38 & (~(state.w164));
    state.w3 = state.w139 ^ state.w3;
    state.w104 = state.w54 | state.w3;
    state.w142 = state.w3 ^ state.w142;
    state.w150 = state.w150 | state.w38;
    state.w150 = state.w87 ^ state.w150;
    state.w150 = state.w150 & (~(state.w132));
    state.w150 = state.w88 ^ state.w150;
    state.w88 = state.w38 & state.w164;
    state.w88 = state.w139 ^ state.w88;
    state.w27 = state.w88 ^ state.w27;
    state.w27 = state.w76 | state.w27;
    state.w27 = state.w144 ^ state.w27;
    state.w27 = state.w27 | state.w46;
    state.w144 = state.w38 & state.w157;
    state.w144 = state.w139 ^ state.w144;
    state.w65 = state.w38 & state.w65;
    state.w65 = state.w70 ^ state.w65;
    state.w143 = state.w65 ^ state.w143;
    state.w65 = state.w38 & (~(state.w139));
    state.w65 = state.w157 ^ state.w65;
    state.w148 = state.w65 ^ state.w148;
    state.w166 = state.w65 ^ state.w166;
    state.w166 = state.w166 & (~(state.w76));
    state.w57 = state.w57 | state.w38;
    state.w57 = state.w70 ^ state.w57;
    state.w57 = state.w132 | state.w57;
    state.w57 = state.w90 ^ state.w57;
    state.w57 = state.w56 & state.w57;
    state.w57 = state.w143 ^ state.w57;
    // w51 takes its update from the w57 chain, after which w57 is reused for a fresh w38/w30
    // product.
    state.w51 = state.w57 ^ state.w51;
    state.w57 = state.w38 & state.w30;
    state.w57 = state.w91 ^ state.w57;
    state.w91 = state.w54 & (~(state.w57));
    state.w91 = state.w65 ^ state.w91;
    state.w91 = state.w91 & (~(state.w76));
    state.w91 = state.w142 ^ state.w91;
    state.w91 = state.w46 | state.w91;
    state.w57 = state.w54 | state.w57;
    state.w57 = state.w138 ^ state.w57;
    state.w57 = state.w76 | state.w57;
    state.w57 = state.w148 ^ state.w57;
    state.w57 = state.w57 & (~(state.w46));
    state.w148 = state.w38 & (~(state.w66));
    state.w148 = state.w54 | state.w148;
    state.w148 = state.w144 ^ state.w148;
    state.w19 = state.w148 ^ state.w19;
    state.w100 = state.w19 ^ state.w100;
    // w9 absorbs the combined w19/w100 branches. The next lines form w134/w9/w63 masks, which the
    // w115 block extends.
    state.w9 = state.w100 ^ state.w9;
    state.w100 = state.w9 ^ state.w134;
    state.w19 = state.w100 & (~(state.w63));
    state.w148 = state.w134 & (~(state.w9));
    state.w144 = state.w148 & state.w63;
    state.w138 = state.w134 & (~(state.w9));
    state.w142 = state.w134 & state.w9;
    // w9 XOR (w134 AND w9) is w9 AND NOT w134. With w9 = 1010 and w134 = 1100 that is 1010 XOR
    // 1000 = 0010.
    state.w142 = state.w9 ^ state.w142;
    state.w19 = state.w142 ^ state.w19;
    // w19 becomes w89 AND NOT its previous value, so a lane is 1 only where w89 is set and the
    // combined term is 0.
    state.w19 = state.w89 & (~(state.w19));
    state.w133 = state.w38 & (~(state.w133));
    state.w133 = state.w126 ^ state.w133;
    state.w133 = state.w132 | state.w133;
    state.w133 = state.w146 ^ state.w133;
    state.w133 = state.w56 & (~(state.w133));
    state.w133 = state.w150 ^ state.w133;
    // w55 absorbs the w133 chain. The next block reuses the w39/w63/w31 scratch words computed at
    // the top, which are not reassigned in between and so still hold those values.
    state.w55 = state.w133 ^ state.w55;
    state.w140 = state.w140 & state.w55;
    state.w140 = state.w153 ^ state.w140;
    state.w140 = state.w47 & (~(state.w140));
    state.w179 = state.w55 | state.w179;
    state.w179 = state.w153 ^ state.w179;
    state.w85 = state.w179 ^ state.w85;
    state.w58 = state.w58 & (~(state.w55));
    state.w58 = state.w147 ^ state.w58;
    state.w58 = state.w47 & state.w58;
    state.w179 = state.w180 & state.w55;
    state.w179 = state.w160 ^ state.w179;
    state.w140 = state.w179 ^ state.w140;
    state.w140 = state.w89 & (~(state.w140));
    state.w140 = state.w85 ^ state.w140;
    // w86 is updated here; it later becomes the gating word for the w24 masks.
    state.w86 = state.w140 ^ state.w86;
    state.w140 = state.w55 & state.w147;
    state.w140 = state.w63 ^ state.w140;
    state.w187 = state.w55 & (~(state.w187));
    state.w187 = state.w8 ^ state.w187;
    state.w187 = state.w47 & (~(state.w187));
    state.w184 = state.w184 & state.w55;
    state.w184 = state.w182 ^ state.w184;
    state.w184 = state.w47 & (~(state.w184));
    state.w184 = state.w140 ^ state.w184;
    state.w140 = state.w183 & state.w55;
    state.w140 = state.w185 ^ state.w140;
    state.w140 = state.w47 & state.w140;
    state.w185 = state.w55 | state.w63;
    state.w185 = state.w95 ^ state.w185;
    state.w182 = state.w55 & (~(state.w95));
    state.w182 = state.w155 ^ state.w182;
    state.w182 = state.w47 & state.w182;
    state.w182 = state.w185 ^ state.w182;
    state.w186 = state.w186 & (~(state.w55));
    state.w186 = state.w147 ^ state.w186;
    state.w180 = state.w55 & (~(state.w180));
    state.w180 = state.w63 ^ state.w180;
    state.w187 = state.w180 ^ state.w187;
    state.w187 = state.w89 & (~(state.w187));
    state.w187 = state.w182 ^ state.w187;
    // This reads w56 with its entry value, since w56 is not reassigned until the w163 step. w187
    // then pairs with w22 to give masks for the w14 stage.
    state.w187 = state.w187 ^ state.w56;
    state.w178 = state.w55 & (~(state.w178));
    state.w178 = state.w95 ^ state.w178;
    state.w58 = state.w178 ^ state.w58;
    state.w18 = state.w18 & state.w55;
    state.w18 = state.w48 ^ state.w18;
    state.w140 = state.w18 ^ state.w140;
    state.w140 = state.w89 & (~(state.w140));
    state.w140 = state.w184 ^ state.w140;
    // w10 takes the w140 chain. w124 is updated just below, after its entry value has served as a
    // gate for the last time; later gates use the new value.
    state.w10 = state.w140 ^ state.w10;
    state.w183 = state.w183 & state.w55;
    state.w183 = state.w181 ^ state.w183;
    state.w183 = state.w47 & (~(state.w183));
    state.w183 = state.w186 ^ state.w183;
    state.w183 = state.w89 & state.w183;
    state.w183 = state.w58 ^ state.w183;
    state.w124 = state.w183 ^ state.w124;
    state.w96 = state.w38 & (~(state.w96));
    state.w96 = state.w68 ^ state.w96;
    state.w96 = state.w96 & (~(state.w132));
    state.w68 = state.w38 & (~(state.w30));
    state.w68 = state.w139 ^ state.w68;
    state.w68 = state.w68 & state.w54;
    state.w68 = state.w131 ^ state.w68;
    state.w131 = state.w38 & (~(state.w164));
    state.w131 = state.w125 ^ state.w131;
    state.w104 = state.w131 ^ state.w104;
    state.w166 = state.w104 ^ state.w166;
    state.w57 = state.w166 ^ state.w57;
    // w129 is updated here. The w0 step at the start used its entry value, and the gates from the
    // w117 block onward use this new one.
    state.w129 = state.w57 ^ state.w129;
    state.w125 = state.w38 & state.w125;
    state.w125 = state.w30 ^ state.w125;
    state.w125 = state.w54 | state.w125;
    state.w125 = state.w3 ^ state.w125;
    state.w125 = state.w125 & (~(state.w76));
    state.w125 = state.w68 ^ state.w125;
    state.w91 = state.w125 ^ state.w91;
    // w121 is updated and at once combined with w33 and w154 into the scratch words w91 and w125.
    state.w121 = state.w91 ^ state.w121;
    state.w91 = state.w121 | state.w33;
    state.w125 = state.w154 & (~(state.w121));
    state.w66 = state.w38 & (~(state.w66));
    state.w66 = state.w127 ^ state.w66;
    state.w128 = state.w66 ^ state.w128;
    state.w128 = state.w76 | state.w128;
    state.w128 = state.w111 ^ state.w128;
    state.w27 = state.w128 ^ state.w27;
    // w61 absorbs the w27/w128 chain. Combined with w7, w31, w15 and w37, it yields the masks
    // below that the w29 and w23 stages consume.
    state.w61 = state.w27 ^ state.w61;
    state.w27 = state.w61 & (~(state.w7));
    state.w128 = state.w61 & state.w7;
    state.w128 = state.w37 ^ state.w128;
    state.w111 = state.w61 & state.w137;
    state.w66 = state.w61 & state.w7;
    state.w66 = state.w141 ^ state.w66;
    // Words such as w127, w3 and w57 were already consumed above, so they can be overwritten with
    // w61 products here.
    state.w127 = state.w31 & (~(state.w61));
    state.w68 = state.w61 & (~(state.w15));
    state.w3 = state.w61 & state.w78;
    state.w3 = state.w137 ^ state.w3;
    state.w57 = state.w61 & (~(state.w7));
    state.w57 = state.w137 ^ state.w57;
    state.w166 = state.w61 & (~(state.w37));
    state.w166 = state.w141 ^ state.w166;
    state.w104 = state.w52 ^ state.w61;
    state.w131 = state.w61 | state.w31;
    // (w61 OR w31) AND NOT w31 is w61 AND NOT w31. With w61 = 1100 and w31 = 1010 that is 1110 AND
    // 0101 = 0100.
    state.w139 = state.w131 & (~(state.w31));
    state.w183 = state.w15 | state.w131;
    state.w58 = state.w131 & (~(state.w15));
    state.w186 = state.w61 & state.w31;
    // w31 AND NOT (w61 AND w31) reduces to w31 AND NOT w61. With the sample values it is 1010 AND
    // NOT 1000 = 0010.
    state.w181 = state.w31 & (~(state.w186));
    state.w140 = state.w181 & (~(state.w15));
    state.w184 = state.w15 | state.w181;
    state.w18 = state.w141 ^ state.w61;
    state.w48 = state.w61 & state.w7;
    state.w178 = state.w61 ^ state.w31;
    state.w95 = state.w61 & (~(state.w137));
    state.w95 = state.w7 ^ state.w95;
    state.w52 = state.w61 & (~(state.w52));
    state.w52 = state.w37 ^ state.w52;
    state.w182 = state.w61 & state.w78;
    state.w182 = state.w7 ^ state.w182;
    state.w180 = state.w61 & (~(state.w31));
    state.w180 = state.w180 & (~(state.w15));
    state.w147 = state.w61 & state.w165;
    state.w147 = state.w137 ^ state.w147;
    state.w185 = state.w61 & state.w7;
    state.w185 = state.w137 ^ state.w185;
    // w137 is reassigned only after its w7 AND w37 value has fed the w111, w3, w57, w95, w147 and
    // w185 terms above.
    state.w137 = state.w38 & (~(state.w30));
    state.w137 = state.w113 ^ state.w137;
    state.w96 = state.w137 ^ state.w96;
    state.w17 = state.w96 ^ state.w17;
    // w29 absorbs the chain and then gates most of the following products through AND NOT w29,
    // with w53 and w45 as further clearing masks.
    state.w29 = state.w17 ^ state.w29;
    state.w17 = state.w29 & (~(state.w7));
    state.w17 = state.w128 ^ state.w17;
    state.w182 = state.w182 & (~(state.w29));
    state.w182 = state.w18 ^ state.w182;
    state.w18 = state.w111 & (~(state.w29));
    state.w18 = state.w37 ^ state.w18;
    state.w18 = state.w18 & (~(state.w53));
    state.w147 = state.w147 & (~(state.w29));
    state.w147 = state.w48 ^ state.w147;
    state.w141 = state.w141 | state.w29;
    state.w141 = state.w66 ^ state.w141;
    state.w141 = state.w141 & (~(state.w53));
    state.w66 = state.w185 & (~(state.w29));
    state.w66 = state.w78 ^ state.w66;
    state.w66 = state.w66 & (~(state.w53));
    state.w78 = state.w165 & (~(state.w29));
    state.w78 = state.w185 ^ state.w78;
    state.w78 = state.w78 & (~(state.w53));
    state.w78 = state.w147 ^ state.w78;
    state.w78 = state.w45 & (~(state.w78));
    state.w147 = state.w29 & (~(state.w7));
    state.w147 = state.w165 ^ state.w147;
    state.w165 = state.w3 & (~(state.w29));
    state.w165 = state.w52 ^ state.w165;
    state.w66 = state.w165 ^ state.w66;
    state.w66 = state.w45 & (~(state.w66));
    state.w165 = state.w21 & (~(state.w29));
    state.w52 = state.w29 | state.w104;
    state.w52 = state.w52 & (~(state.w53));
    state.w166 = state.w166 | state.w29;
    state.w166 = state.w57 ^ state.w166;
    state.w166 = state.w53 | state.w166;
    state.w166 = state.w17 ^ state.w166;
    state.w78 = state.w166 ^ state.w78;
    // w2, w159, w4 and w22 each take one finished combination from this stage. Scratch words are
    // reused between them, so each XOR into state must directly follow the chain that builds its
    // value.
    state.w2 = state.w78 ^ state.w2;
    state.w78 = state.w29 & state.w27;
    state.w78 = state.w78 & (~(state.w53));
    state.w78 = state.w147 ^ state.w78;
    state.w78 = state.w45 & (~(state.w78));
    state.w147 = state.w95 & (~(state.w29));
    state.w147 = state.w128 ^ state.w147;
    state.w52 = state.w147 ^ state.w52;
    state.w66 = state.w52 ^ state.w66;
    state.w159 = state.w66 ^ state.w159;
    state.w111 = state.w29 & (~(state.w111));
    state.w111 = state.w95 ^ state.w111;
    state.w18 = state.w111 ^ state.w18;
    state.w104 = state.w29 & (~(state.w104));
    state.w104 = state.w128 ^ state.w104;
    state.w141 = state.w104 ^ state.w141;
    state.w141 = state.w45 & (~(state.w141));
    state.w141 = state.w18 ^ state.w141;
    state.w4 = state.w141 ^ state.w4;
    state.w27 = state.w29 & state.w27;
    state.w27 = state.w3 ^ state.w27;
    state.w27 = state.w53 | state.w27;
    state.w27 = state.w182 ^ state.w27;
    state.w78 = state.w27 ^ state.w78;
    state.w22 = state.w78 ^ state.w22;
    state.w78 = state.w187 | state.w22;
    state.w27 = state.w187 ^ state.w22;
    state.w182 = state.w187 & (~(state.w22));
    // (w187 AND NOT w22) OR w22 equals w187 OR w22, the same value held in w78 two lines up.
    state.w3 = state.w182 | state.w22;
    state.w141 = state.w22 & (~(state.w187));
    // w22 AND NOT (w22 AND NOT w187) reduces to w22 AND w187, the same value computed into w104
    // next.
    state.w18 = state.w22 & (~(state.w141));
    state.w104 = state.w22 & state.w187;
    state.w71 = state.w0 ^ state.w71;
    state.w114 = state.w71 ^ state.w114;
    state.w114 = state.w117 & (~(state.w114));
    state.w114 = state.w94 ^ state.w114;
    state.w102 = state.w114 ^ state.w102;
    // w44 is updated and drives the w132/w122/w36 products. This value is read once more, by the
    // w93 update, before w44 becomes scratch in the w115 block.
    state.w44 = state.w102 ^ state.w44;
    state.w102 = state.w44 & (~(state.w132));
    state.w114 = state.w102 & (~(state.w122));
    state.w102 = state.w102 & (~(state.w122));
    state.w94 = state.w132 | state.w44;
    state.w71 = state.w122 | state.w94;
    // (w122 OR w94) XOR w94 leaves w122 AND NOT w94. With w122 = 1010 and w94 = 1100 this is 1110
    // XOR 1100 = 0010.
    state.w71 = state.w94 ^ state.w71;
    state.w82 = state.w71 ^ state.w82;
    // OR with w36 saturates lanes where w36 is set. The same gate recurs on w99, w101, w72, w95
    // and w163, while w71 is instead cleared by AND NOT w36.
    state.w82 = state.w36 | state.w82;
    state.w71 = state.w94 & (~(state.w132));
    state.w71 = state.w122 | state.w71;
    state.w102 = state.w94 ^ state.w102;
    state.w102 = state.w56 & (~(state.w102));
    state.w102 = state.w132 ^ state.w102;
    state.w162 = state.w102 ^ state.w162;
    state.w162 = state.w108 | state.w162;
    state.w102 = state.w132 & (~(state.w44));
    state.w99 = state.w102 ^ state.w99;
    state.w99 = state.w56 & state.w99;
    state.w82 = state.w99 ^ state.w82;
    state.w82 = state.w82 & (~(state.w108));
    state.w99 = state.w102 & (~(state.w122));
    state.w99 = state.w99 & (~(state.w56));
    state.w99 = state.w36 | state.w99;
    state.w102 = state.w102 & (~(state.w122));
    state.w102 = state.w94 ^ state.w102;
    state.w101 = state.w102 ^ state.w101;
    state.w101 = state.w36 | state.w101;
    state.w102 = state.w44 ^ state.w132;
    // w0 can be reused here because its updated value was already consumed by the w19 and w71
    // chains.
    state.w0 = state.w122 | state.w102;
    state.w0 = state.w94 ^ state.w0;
    state.w128 = state.w56 & (~(state.w0));
    state.w114 = state.w102 ^ state.w114;
    state.w114 = state.w56 | state.w114;
    state.w111 = state.w44 & state.w132;
    state.w72 = state.w111 ^ state.w72;
    state.w72 = state.w36 | state.w72;
    state.w95 = state.w111 & (~(state.w122));
    state.w95 = state.w94 ^ state.w95;
    state.w95 = state.w36 | state.w95;
    state.w66 = state.w122 | state.w111;
    // As in the w71 step, (w122 OR w111) XOR w111 reduces to w122 AND NOT w111.
    state.w66 = state.w111 ^ state.w66;
    state.w163 = state.w66 ^ state.w163;
    state.w163 = state.w36 | state.w163;
    state.w66 = state.w111 & state.w56;
    state.w52 = state.w122 | state.w111;
    state.w52 = state.w102 ^ state.w52;
    state.w66 = state.w52 ^ state.w66;
    state.w99 = state.w66 ^ state.w99;
    state.w66 = state.w132 & (~(state.w111));
    state.w52 = state.w122 | state.w66;
    state.w52 = state.w56 & (~(state.w52));
    state.w147 = state.w122 | state.w66;
    state.w147 = state.w94 ^ state.w147;
    state.w52 = state.w147 ^ state.w52;
    state.w95 = state.w52 ^ state.w95;
    state.w95 = state.w95 & (~(state.w108));
    state.w71 = state.w66 ^ state.w71;
    state.w156 = state.w71 ^ state.w156;
    state.w72 = state.w156 ^ state.w72;
    state.w162 = state.w72 ^ state.w162;
    // w23 absorbs the w162/w72 chain. It then combines with the w61/w131/w186 masks from the
    // earlier stage to finish w140, w32, w50 and w54.
    state.w23 = state.w162 ^ state.w23;
    state.w162 = state.w139 ^ state.w23;
    state.w72 = state.w15 | state.w162;
    state.w156 = state.w162 & state.w15;
    state.w156 = state.w162 ^ state.w156;
    state.w156 = state.w7 & (~(state.w156));
    state.w162 = state.w23 & (~(state.w186));
    state.w162 = state.w131 ^ state.w162;
    state.w68 = state.w162 ^ state.w68;
    state.w68 = state.w7 & (~(state.w68));
    state.w66 = state.w23 & state.w178;
    state.w66 = state.w131 ^ state.w66;
    state.w66 = state.w15 | state.w66;
    state.w52 = state.w23 & (~(state.w131));
    state.w52 = state.w127 ^ state.w52;
    state.w72 = state.w52 ^ state.w72;
    state.w72 = state.w7 & (~(state.w72));
    state.w52 = state.w23 & state.w61;
    state.w66 = state.w52 ^ state.w66;
    state.w72 = state.w66 ^ state.w72;
    state.w72 = state.w39 & state.w72;
    state.w66 = state.w23 & (~(state.w186));
    state.w66 = state.w127 ^ state.w66;
    state.w180 = state.w66 ^ state.w180;
    state.w68 = state.w180 ^ state.w68;
    state.w68 = state.w39 & state.w68;
    state.w180 = state.w23 & state.w61;
    state.w180 = state.w31 ^ state.w180;
    state.w140 = state.w180 ^ state.w140;
    state.w140 = state.w7 & state.w140;
    state.w180 = state.w23 & (~(state.w131));
    state.w180 = state.w139 ^ state.w180;
    state.w140 = state.w180 ^ state.w140;
    state.w140 = state.w39 & (~(state.w140));
    state.w178 = state.w23 & (~(state.w178));
    state.w178 = state.w186 ^ state.w178;
    state.w58 = state.w178 ^ state.w58;
    state.w178 = state.w23 & state.w131;
    state.w178 = state.w181 ^ state.w178;
    state.w184 = state.w178 ^ state.w184;
    state.w184 = state.w7 & state.w184;
    state.w83 = state.w178 ^ state.w83;
    state.w81 = state.w83 ^ state.w81;
    state.w140 = state.w81 ^ state.w140;
    // The XOR uses w122's entry value; w122 is not rewritten until the step after the w93 update.
    state.w140 = state.w140 ^ state.w122;
    state.w81 = state.w23 & state.w61;
    state.w81 = state.w61 ^ state.w81;
    state.w81 = state.w81 & state.w15;
    state.w81 = state.w7 & (~(state.w81));
    state.w81 = state.w58 ^ state.w81;
    state.w58 = state.w23 & (~(state.w131));
    state.w58 = state.w131 ^ state.w58;
    state.w183 = state.w58 ^ state.w183;
    state.w183 = state.w7 & state.w183;
    state.w183 = state.w39 & (~(state.w183));
    state.w183 = state.w81 ^ state.w183;
    // w32 is updated. The next three lines put the same value, w32 AND NOT w159, into w183, w81
    // and w58, which later receive different terms.
    state.w32 = state.w183 ^ state.w32;
    state.w183 = state.w32 & (~(state.w159));
    state.w81 = state.w32 & (~(state.w159));
    state.w58 = state.w32 & (~(state.w159));
    state.w131 = state.w159 | state.w32;
    // (w159 OR w32) XOR w32 reduces to w159 AND NOT w32. With w159 = 1100 and w32 = 1010 this is
    // 1110 XOR 1010 = 0100.
    state.w131 = state.w32 ^ state.w131;
    state.w83 = state.w159 | state.w32;
    state.w178 = state.w23 & (~(state.w61));
    state.w178 = state.w139 ^ state.w178;
    state.w139 = state.w178 ^ state.w15;
    state.w184 = state.w139 ^ state.w184;
    state.w68 = state.w184 ^ state.w68;
    state.w50 = state.w68 ^ state.w50;
    // w4 and w50 are expanded into OR, AND, XOR and both one-sided differences. w186 and w66
    // repeat the AND and OR by identity: w4 AND NOT (w4 AND NOT w50) is w4 AND w50, and w4 OR (w50
    // AND NOT w4) is w4 OR w50.
    state.w68 = state.w4 | state.w50;
    state.w184 = state.w50 & state.w4;
    state.w139 = state.w50 ^ state.w4;
    state.w181 = state.w4 & (~(state.w50));
    state.w186 = state.w4 & (~(state.w181));
    state.w180 = state.w50 & (~(state.w4));
    state.w66 = state.w4 | state.w180;
    state.w178 = state.w15 | state.w178;
    state.w178 = state.w162 ^ state.w178;
    state.w156 = state.w178 ^ state.w156;
    state.w72 = state.w156 ^ state.w72;
    // w54 is updated only after every read of its entry value as a mask in the w38 block.
    state.w54 = state.w72 ^ state.w54;
    // These are the last reads of w56's entry value; it becomes scratch at the w163 step just
    // below.
    state.w71 = state.w56 | state.w71;
    state.w71 = state.w0 ^ state.w71;
    state.w71 = state.w71 & (~(state.w36));
    state.w111 = state.w56 | state.w111;
    state.w163 = state.w111 ^ state.w163;
    state.w163 = state.w108 | state.w163;
    state.w163 = state.w99 ^ state.w163;
    // w117 is updated and becomes the main input of the following block, together with w134, w11,
    // w161, w41 and w129.
    state.w117 = state.w163 ^ state.w117;
    state.w163 = state.w117 & (~(state.w134));
    state.w99 = state.w163 & (~(state.w11));
    state.w99 = state.w117 ^ state.w99;
    state.w111 = state.w161 | state.w99;
    state.w111 = state.w117 ^ state.w111;
    state.w111 = state.w41 | state.w111;
    state.w56 = state.w163 & (~(state.w161));
    state.w0 = state.w163 & (~(state.w161));
    state.w158 = state.w117 & (~(state.w158));
    state.w158 = state.w1 ^ state.w158;
    state.w1 = state.w129 & state.w158;
    state.w72 = state.w117 | state.w67;
    state.w72 = state.w72 & (~(state.w129));
    state.w72 = state.w158 ^ state.w72;
    state.w158 = state.w134 & (~(state.w117));
    state.w156 = state.w158 & (~(state.w11));
    state.w178 = state.w156 & (~(state.w161));
    state.w156 = state.w161 | state.w156;
    state.w130 = state.w117 | state.w130;
    state.w130 = state.w64 ^ state.w130;
    state.w1 = state.w130 ^ state.w1;
    state.w130 = state.w134 | state.w117;
    state.w162 = state.w11 | state.w130;
    state.w127 = state.w161 | state.w130;
    // (w161 OR w130) XOR w130 reduces to w161 AND NOT w130.
    state.w127 = state.w130 ^ state.w127;
    state.w52 = state.w130 & (~(state.w11));
    state.w52 = state.w134 ^ state.w52;
    state.w0 = state.w52 ^ state.w0;
    state.w0 = state.w41 | state.w0;
    state.w52 = state.w130 & (~(state.w11));
    state.w147 = state.w130 & (~(state.w11));
    state.w94 = state.w130 & (~(state.w117));
    state.w166 = state.w11 | state.w94;
    state.w166 = state.w163 ^ state.w166;
    state.w17 = state.w130 & (~(state.w11));
    state.w17 = state.w161 | state.w17;
    state.w168 = state.w117 & state.w168;
    state.w168 = state.w129 & (~(state.w168));
    state.w57 = state.w134 & state.w117;
    state.w185 = state.w57 & (~(state.w11));
    state.w185 = state.w117 ^ state.w185;
    state.w48 = state.w161 | state.w185;
    state.w185 = state.w185 & state.w161;
    state.w185 = state.w117 ^ state.w185;
    state.w185 = state.w41 | state.w185;
    state.w96 = state.w117 & (~(state.w57));
    state.w137 = state.w11 | state.w96;
    state.w137 = state.w130 ^ state.w137;
    state.w156 = state.w137 ^ state.w156;
    state.w111 = state.w156 ^ state.w111;
    state.w147 = state.w96 ^ state.w147;
    state.w73 = state.w147 ^ state.w73;
    state.w73 = state.w73 & (~(state.w41));
    state.w73 = state.w127 ^ state.w73;
    state.w73 = state.w112 & (~(state.w73));
    state.w178 = state.w57 ^ state.w178;
    state.w127 = state.w57 & (~(state.w11));
    state.w127 = state.w158 ^ state.w127;
    state.w158 = state.w11 | state.w117;
    state.w158 = state.w130 ^ state.w158;
    state.w158 = state.w161 & (~(state.w158));
    state.w158 = state.w117 ^ state.w158;
    state.w158 = state.w158 & (~(state.w41));
    state.w6 = state.w6 & (~(state.w117));
    state.w74 = state.w117 & state.w74;
    state.w74 = state.w98 ^ state.w74;
    state.w74 = state.w129 & state.w74;
    state.w74 = state.w176 ^ state.w74;
    state.w74 = state.w161 | state.w74;
    state.w74 = state.w1 ^ state.w74;
    // w42 takes a second update in the same call. The first, from the w109 chain, was consumed by
    // the w42/w26 block; this one feeds the final w26/w4 block.
    state.w42 = state.w74 ^ state.w42;
    state.w74 = state.w42 & (~(state.w186));
    state.w74 = state.w50 ^ state.w74;
    state.w74 = state.w124 | state.w74;
    state.w1 = state.w42 & (~(state.w180));
    state.w176 = state.w134 ^ state.w117;
    state.w98 = state.w176 & (~(state.w11));
    state.w98 = state.w57 ^ state.w98;
    state.w48 = state.w98 ^ state.w48;
    state.w185 = state.w48 ^ state.w185;
    state.w162 = state.w176 ^ state.w162;
    state.w17 = state.w162 ^ state.w17;
    state.w0 = state.w17 ^ state.w0;
    state.w73 = state.w0 ^ state.w73;
    // w14 is updated and combined with w187, w22 and the w22/w187 masks into many scratch
    // products.
    state.w14 = state.w73 ^ state.w14;
    state.w73 = state.w14 & state.w187;
    // w187 XOR (w14 AND w187) is w187 AND NOT w14. With w187 = 1100 and w14 = 1010 this is 1100
    // XOR 1000 = 0100.
    state.w73 = state.w187 ^ state.w73;
    state.w0 = state.w78 ^ state.w14;
    state.w17 = state.w14 & state.w187;
    state.w17 = state.w22 ^ state.w17;
    state.w162 = state.w14 & state.w141;
    state.w48 = state.w14 & (~(state.w187));
    // w187 XOR (w14 AND NOT w187) is w187 OR w14, because the second term only adds bits w187
    // lacks. With the same values it is 1100 XOR 0010 = 1110.
    state.w48 = state.w187 ^ state.w48;
    state.w98 = state.w14 & state.w22;
    state.w98 = state.w141 ^ state.w98;
    state.w57 = state.w14 & state.w182;
    state.w57 = state.w3 ^ state.w57;
    state.w3 = state.w14 & state.w3;
    state.w3 = state.w104 ^ state.w3;
    state.w130 = state.w14 & (~(state.w27));
    state.w130 = state.w141 ^ state.w130;
    state.w147 = state.w14 & (~(state.w187));
    state.w147 = state.w22 ^ state.w147;
    state.w96 = state.w14 & (~(state.w187));
    state.w96 = state.w182 ^ state.w96;
    state.w156 = state.w14 & state.w27;
    state.w156 = state.w27 ^ state.w156;
    state.w137 = state.w14 & (~(state.w78));
    state.w137 = state.w104 ^ state.w137;
    state.w104 = state.w14 & state.w187;
    state.w104 = state.w182 ^ state.w104;
    state.w182 = state.w176 & (~(state.w11));
    state.w182 = state.w163 ^ state.w182;
    state.w56 = state.w182 ^ state.w56;
    state.w56 = state.w56 & (~(state.w41));
    state.w56 = state.w112 & (~(state.w56));
    state.w182 = state.w161 | state.w176;
    state.w182 = state.w99 ^ state.w182;
    state.w182 = state.w182 & (~(state.w41));
    state.w182 = state.w178 ^ state.w182;
    state.w182 = state.w112 & state.w182;
    state.w182 = state.w111 ^ state.w182;
    state.w105 = state.w182 ^ state.w105;
    state.w52 = state.w176 ^ state.w52;
    state.w52 = state.w161 | state.w52;
    state.w52 = state.w166 ^ state.w52;
    state.w158 = state.w52 ^ state.w158;
    state.w56 = state.w158 ^ state.w56;
    // w36 is updated only after its entry value has finished gating the w44 products, and w105
    // just above takes another result of the w117 block.
    state.w36 = state.w56 ^ state.w36;
    state.w172 = state.w172 & (~(state.w117));
    state.w93 = state.w117 & state.w93;
    state.w93 = state.w129 & state.w93;
    state.w119 = state.w117 & (~(state.w119));
    state.w119 = state.w177 ^ state.w119;
    state.w119 = state.w129 & state.w119;
    state.w119 = state.w6 ^ state.w119;
    state.w119 = state.w161 | state.w119;
    state.w173 = state.w117 & state.w173;
    state.w173 = state.w97 ^ state.w173;
    state.w173 = state.w129 & state.w173;
    state.w173 = state.w172 ^ state.w173;
    state.w173 = state.w161 | state.w173;
    state.w173 = state.w72 ^ state.w173;
    // w38 gets its second update, from the w173 chain, after every read of its first updated
    // value.
    state.w38 = state.w173 ^ state.w38;
    state.w173 = state.w161 | state.w117;
    state.w173 = state.w127 ^ state.w173;
    state.w173 = state.w41 | state.w173;
    state.w174 = state.w117 & (~(state.w174));
    state.w174 = state.w60 ^ state.w174;
    state.w60 = state.w11 | state.w117;
    state.w60 = state.w161 | state.w60;
    state.w60 = state.w94 ^ state.w60;
    state.w173 = state.w60 ^ state.w173;
    state.w173 = state.w112 & (~(state.w173));
    state.w173 = state.w185 ^ state.w173;
    // w76 is updated, then paired with w32 and w159 into the masks consumed by the w24 stage.
    state.w76 = state.w173 ^ state.w76;
    state.w173 = state.w32 | state.w76;
    state.w185 = state.w159 | state.w173;
    state.w173 = state.w159 | state.w173;
    // (w159 OR w32 OR w76) XOR w76 is (w159 OR w32) AND NOT w76. With w159 OR w32 = 1110 and w76 =
    // 0110 the result is 1000.
    state.w173 = state.w76 ^ state.w173;
    state.w60 = state.w76 ^ state.w32;
    state.w94 = state.w159 | state.w60;
    state.w127 = state.w60 & (~(state.w159));
    state.w72 = state.w60 ^ state.w159;
    state.w172 = state.w32 & (~(state.w76));
    // w32 AND NOT (w32 AND NOT w76) reduces to w32 AND w76, before w159 is OR-ed in.
    state.w97 = state.w32 & (~(state.w172));
    state.w97 = state.w159 | state.w97;
    state.w97 = state.w172 ^ state.w97;
    state.w183 = state.w172 ^ state.w183;
    state.w127 = state.w172 ^ state.w127;
    state.w6 = state.w76 & state.w32;
    state.w6 = state.w6 ^ state.w159;
    state.w177 = state.w76 & (~(state.w32));
    state.w56 = state.w32 | state.w177;
    state.w94 = state.w56 ^ state.w94;
    state.w56 = state.w56 & (~(state.w159));
    state.w56 = state.w76 ^ state.w56;
    state.w158 = state.w159 | state.w177;
    state.w158 = state.w60 ^ state.w158;
    state.w60 = state.w177 & (~(state.w159));
    state.w58 = state.w177 ^ state.w58;
    state.w171 = state.w117 & (~(state.w171));
    state.w171 = state.w154 ^ state.w171;
    state.w171 = state.w129 & (~(state.w171));
    state.w171 = state.w174 ^ state.w171;
    state.w119 = state.w171 ^ state.w119;
    // w24 is updated; its entry value was read only at the w145 step at the start. The new value
    // splits the w32/w76/w159 masks into lanes that are then gated by w86.
    state.w24 = state.w119 ^ state.w24;
    state.w173 = state.w173 & (~(state.w24));
    state.w173 = state.w72 ^ state.w173;
    state.w119 = state.w131 & state.w24;
    state.w119 = state.w83 ^ state.w119;
    state.w119 = state.w86 & (~(state.w119));
    state.w56 = state.w24 | state.w56;
    state.w81 = state.w24 & (~(state.w81));
    state.w81 = state.w94 ^ state.w81;
    state.w131 = state.w131 & state.w24;
    state.w131 = state.w185 ^ state.w131;
    state.w119 = state.w131 ^ state.w119;
    state.w131 = state.w172 & (~(state.w24));
    // w172 XOR (w172 AND NOT w24) leaves w172 AND w24.
    state.w131 = state.w172 ^ state.w131;
    state.w131 = state.w86 & (~(state.w131));
    state.w131 = state.w81 ^ state.w131;
    state.w158 = state.w24 & (~(state.w158));
    state.w158 = state.w72 ^ state.w158;
    state.w83 = state.w24 & (~(state.w83));
    state.w83 = state.w127 ^ state.w83;
    state.w83 = state.w86 & (~(state.w83));
    state.w83 = state.w56 ^ state.w83;
    state.w172 = state.w24 & (~(state.w172));
    state.w172 = state.w76 ^ state.w172;
    state.w172 = state.w86 & (~(state.w172));
    state.w172 = state.w173 ^ state.w172;
    state.w97 = state.w97 ^ state.w24;
    state.w173 = state.w24 & (~(state.w6));
    state.w173 = state.w76 ^ state.w173;
    state.w173 = state.w173 & state.w86;
    state.w173 = state.w97 ^ state.w173;
    state.w6 = state.w24 | state.w6;
    state.w6 = state.w72 ^ state.w6;
    state.w6 = state.w86 & (~(state.w6));
    state.w72 = state.w32 | state.w24;
    state.w58 = state.w58 & state.w24;
    state.w58 = state.w183 ^ state.w58;
    state.w58 = state.w86 & (~(state.w58));
    state.w58 = state.w158 ^ state.w58;
    state.w158 = state.w24 & (~(state.w32));
    state.w60 = state.w60 & state.w24;
    state.w60 = state.w32 ^ state.w60;
    state.w6 = state.w60 ^ state.w6;
    state.w60 = state.w24 & (~(state.w32));
    state.w175 = state.w117 & state.w175;
    state.w175 = state.w136 ^ state.w175;
    state.w93 = state.w175 ^ state.w93;
    state.w93 = state.w93 & (~(state.w161));
    state.w64 = state.w117 & (~(state.w64));
    state.w64 = state.w167 ^ state.w64;
    state.w168 = state.w64 ^ state.w168;
    state.w93 = state.w168 ^ state.w93;
    // w44 still holds the value from its update earlier in the call here, because the scratch
    // write into w44 comes later, in the w115 block.
    state.w93 = state.w93 ^ state.w44;
    state.w122 = state.w44 & (~(state.w122));
    state.w122 = state.w102 ^ state.w122;
    state.w114 = state.w122 ^ state.w114;
    state.w71 = state.w114 ^ state.w71;
    state.w95 = state.w71 ^ state.w95;
    // w115 is updated and expanded with w9, w134 and w63 into the masks that finish w30, w40, w12
    // and w26.
    state.w115 = state.w95 ^ state.w115;
    state.w95 = state.w9 & (~(state.w115));
    state.w71 = state.w134 & state.w95;
    state.w114 = state.w115 & state.w9;
    state.w102 = state.w134 & state.w114;
    state.w102 = state.w95 ^ state.w102;
    state.w102 = state.w63 | state.w102;
    state.w95 = state.w9 | state.w115;
    state.w95 = state.w134 & (~(state.w95));
    state.w95 = state.w95 & state.w63;
    state.w95 = state.w100 ^ state.w95;
    state.w100 = state.w115 & (~(state.w9));
    state.w44 = state.w134 & state.w100;
    state.w44 = state.w100 ^ state.w44;
    state.w44 = state.w44 & state.w63;
    state.w71 = state.w100 ^ state.w71;
    state.w168 = state.w63 | state.w71;
    state.w71 = state.w71 & state.w63;
    state.w100 = state.w9 | state.w100;
    state.w64 = state.w134 & state.w100;
    state.w64 = state.w114 ^ state.w64;
    state.w71 = state.w64 ^ state.w71;
    state.w100 = state.w100 ^ state.w134;
    state.w100 = state.w63 & state.w100;
    state.w100 = state.w142 ^ state.w100;
    state.w100 = state.w89 & (~(state.w100));
    state.w142 = state.w115 & (~(state.w63));
    state.w142 = state.w148 ^ state.w142;
    state.w142 = state.w89 & (~(state.w142));
    state.w142 = state.w71 ^ state.w142;
    state.w142 = state.w142 & (~(state.w112));
    // w71 = w115 XOR w9; with w115 = 1100 and w9 = 1010 this is 0110. The later w134 AND NOT w71
    // therefore keeps w134 only where the two agree.
    state.w71 = state.w115 ^ state.w9;
    state.w144 = state.w71 ^ state.w144;
    state.w144 = state.w89 & state.w144;
    state.w144 = state.w95 ^ state.w144;
    state.w95 = state.w134 & (~(state.w71));
    state.w95 = state.w9 ^ state.w95;
    state.w148 = state.w63 | state.w95;
    state.w95 = state.w63 | state.w95;
    state.w64 = state.w134 & (~(state.w71));
    state.w64 = state.w115 ^ state.w64;
    state.w95 = state.w64 ^ state.w95;
    state.w95 = state.w89 & (~(state.w95));
    state.w95 = state.w168 ^ state.w95;
    state.w95 = state.w95 & (~(state.w112));
    state.w168 = state.w134 & (~(state.w71));
    state.w168 = state.w63 | state.w168;
    state.w114 = state.w134 & (~(state.w115));
    state.w114 = state.w71 ^ state.w114;
    state.w114 = state.w114 ^ state.w63;
    state.w138 = state.w115 ^ state.w138;
    state.w102 = state.w138 ^ state.w102;
    state.w19 = state.w102 ^ state.w19;
    state.w95 = state.w19 ^ state.w95;
    // w30 is updated and at once used to clear lanes of w17, a product from the w14 stage.
    state.w30 = state.w95 ^ state.w30;
    state.w17 = state.w17 & (~(state.w30));
    state.w95 = state.w89 & state.w138;
    state.w95 = state.w114 ^ state.w95;
    state.w142 = state.w95 ^ state.w142;
    // w40 is updated only now, long after its entry value masked the w188 and w120 chains, and is
    // then paired with w24 and w32.
    state.w40 = state.w142 ^ state.w40;
    state.w142 = state.w40 ^ state.w24;
    state.w95 = state.w32 | state.w40;
    state.w95 = state.w142 ^ state.w95;
    state.w114 = state.w40 & (~(state.w24));
    state.w19 = state.w114 & (~(state.w32));
    state.w102 = state.w114 & (~(state.w32));
    // w24 OR (w40 AND NOT w24) is simply w24 OR w40.
    state.w167 = state.w24 | state.w114;
    state.w175 = state.w167 & (~(state.w32));
    state.w136 = state.w167 & (~(state.w32));
    state.w136 = state.w24 ^ state.w136;
    state.w60 = state.w114 ^ state.w60;
    state.w183 = state.w114 & (~(state.w32));
    state.w183 = state.w24 ^ state.w183;
    state.w97 = state.w40 | state.w24;
    state.w72 = state.w97 ^ state.w72;
    state.w97 = state.w40 & (~(state.w32));
    state.w56 = state.w24 & (~(state.w40));
    state.w102 = state.w56 ^ state.w102;
    // w24 AND NOT (w24 AND NOT w40) is w24 AND w40.
    state.w127 = state.w24 & (~(state.w56));
    state.w175 = state.w127 ^ state.w175;
    state.w81 = state.w32 | state.w127;
    state.w81 = state.w56 ^ state.w81;
    state.w185 = state.w56 & (~(state.w32));
    state.w185 = state.w167 ^ state.w185;
    state.w167 = state.w56 ^ state.w32;
    state.w94 = state.w40 & (~(state.w32));
    // w40 XOR (w40 AND NOT w32) is w40 AND w32.
    state.w94 = state.w40 ^ state.w94;
    state.w171 = state.w40 & state.w24;
    state.w171 = state.w171 & (~(state.w32));
    state.w171 = state.w127 ^ state.w171;
    state.w148 = state.w138 ^ state.w148;
    state.w148 = state.w89 & state.w148;
    state.w168 = state.w138 ^ state.w168;
    state.w148 = state.w168 ^ state.w148;
    state.w148 = state.w148 | state.w112;
    state.w148 = state.w144 ^ state.w148;
    // w12 absorbs the w148/w144 chain; w148 is then reused for a w134 AND w115 product.
    state.w12 = state.w148 ^ state.w12;
    state.w148 = state.w134 & state.w115;
    state.w148 = state.w71 ^ state.w148;
    state.w71 = state.w63 & state.w148;
    state.w71 = state.w138 ^ state.w71;
    state.w100 = state.w71 ^ state.w100;
    state.w148 = state.w63 & (~(state.w148));
    state.w148 = state.w64 ^ state.w148;
    state.w148 = state.w89 & state.w148;
    state.w148 = state.w44 ^ state.w148;
    state.w148 = state.w112 | state.w148;
    state.w148 = state.w100 ^ state.w148;
    // w26 is updated only now. Its entry value gated the first w42 block, and this new value
    // drives the last block with w4, w42 and w124.
    state.w26 = state.w148 ^ state.w26;
    state.w148 = state.w26 & state.w4;
    // w4 XOR (w26 AND w4) leaves w4 AND NOT w26. The next step ANDs w42 with its complement,
    // keeping lanes where w42 is set and that difference is 0.
    state.w148 = state.w4 ^ state.w148;
    state.w148 = state.w42 & (~(state.w148));
    // These terms reuse w180, w181, w186 and w139 from the w4/w50 expansion. None of them is
    // reassigned in between, so they still hold those values.
    state.w100 = state.w26 & state.w180;
    state.w100 = state.w4 ^ state.w100;
    state.w44 = state.w42 & (~(state.w100));
    state.w100 = state.w42 & (~(state.w100));
    state.w64 = state.w4 ^ state.w26;
    state.w64 = state.w42 & (~(state.w64));
    state.w71 = state.w26 & state.w139;
    state.w71 = state.w139 ^ state.w71;
    state.w138 = state.w42 & (~(state.w26));
    state.w144 = state.w26 & state.w4;
    state.w144 = state.w186 ^ state.w144;
    state.w144 = state.w42 & (~(state.w144));
    state.w168 = state.w26 & (~(state.w180));
    state.w168 = state.w181 ^ state.w168;
    state.w138 = state.w168 ^ state.w138;
    state.w148 = state.w168 ^ state.w148;
    state.w148 = state.w148 & (~(state.w124));
    state.w168 = state.w26 & (~(state.w4));
    state.w168 = state.w181 ^ state.w168;
    state.w168 = state.w42 & state.w168;
    state.w127 = state.w26 & state.w181;
    state.w127 = state.w181 ^ state.w127;
    state.w174 = state.w26 & (~(state.w181));
    state.w174 = state.w50 ^ state.w174;
    state.w64 = state.w174 ^ state.w64;
    state.w64 = state.w64 & (~(state.w124));
    // w68, still w4 OR w50 from the expansion, is inverted under w26, cleared where w42 is set,
    // then forced to 1 where w124 is set.
    state.w68 = state.w26 & (~(state.w68));
    state.w68 = state.w68 & (~(state.w42));
    state.w68 = state.w124 | state.w68;
    state.w68 = state.w138 ^ state.w68;
    state.w138 = state.w26 & state.w50;
    state.w138 = state.w186 ^ state.w138;
    state.w138 = state.w42 & (~(state.w138));
    // This yields w42 AND NOT (w26 AND w4): lanes where w42 is set, except those where both w26
    // and w4 are set.
    state.w174 = state.w26 & state.w4;
    state.w174 = state.w42 & (~(state.w174));
    state.w174 = state.w71 ^ state.w174;
    state.w174 = state.w174 & (~(state.w124));
    state.w177 = state.w26 & (~(state.w181));
    state.w177 = state.w4 ^ state.w177;
    state.w1 = state.w177 ^ state.w1;
    // The final XOR folds the w1 chain, extended with w177 just above, into w74, whose earlier
    // value was the w42/w186 product gated by w124. This is the last state change of the call.
    state.w74 = state.w1 ^ state.w74;

  }
}
