/*
 * Runs one fixed, straight-line chain of bitwise AND, OR, XOR and complement steps over the words
 * of a single CipherState, so each bit position of the words involved is processed as an
 * independent lane of the same boolean circuit. The constructor binds the state object. Each call
 * of transform reads the current words, uses many of them as scratch space, and leaves its results
 * in the same fields, so the state after a call depends only on the state before it. Completed
 * subexpressions are folded into target words mostly by XOR, and several targets are then
 * complemented. Repeated calls continue from whatever the previous call left in the fields.
 */
package unnamed;

/**
 * Bitsliced boolean gate network applied to the words of the shared cipher state.
 * The byte array arguments are not read or written.
 */
final class BitslicedPermutation implements BlockTransform {
    /**
     * Holds a reference, not a copy: every write made by transform lands in the object passed to
     * the constructor, so any other code holding that CipherState sees the changed words as soon
     * as a call returns.
     */
    private CipherState state;

    /**
     * Stores the argument without checking it. A null state is accepted here, and the first field
     * access inside transform would then throw NullPointerException.
     */
    BitslicedPermutation(CipherState state) {
        this.state = state;
    }

    /**
     * Both arrays are ignored, so null or arrays of any length are accepted; the effect of a call
     * is only the set of fields it rewrites on state. The steps form one chain in which many
     * fields are overwritten and then read again, so the statement order is part of the function:
     * moving a line past another line that writes one of its operands changes the result.
     */
    @Override
    public final void transform(byte[] in, byte[] out) {
        // First gate: aN becomes ((aN ^ aR) & ~br) ^ C, and that value is folded into ao before ao
        // is passed through bt & ~x, XORed with cv and added into U. In a lane with aN=1, aR=0,
        // br=0, C=1, aN ends as (1 & 1) ^ 1 = 0.
        state.aN ^= state.aR;
        state.aN &= ~state.br;
        state.aN ^= state.C;
        state.ao ^= state.aN;
        state.ao = state.bt & ~state.ao;
        state.ao ^= state.cv;
        state.U ^= state.ao;

        // ao now holds U & ~ci for the freshly updated U. It serves as an operand several times
        // further down, so it must be computed after U changes and before ao is reassigned from
        // aI.
        state.ao = state.U;
        state.ao &= ~state.ci;

        // cv = M & U & ~ci, a three-input AND reusing ao instead of recomputing U & ~ci.
        state.cv = state.M;
        state.cv &= state.ao;

        // bt and aN split M by the new U: bt keeps the lanes of M where U is 0, aN the lanes where
        // U is 1. For M=1, U=0 this gives bt=1 and aN=0.
        state.bt = state.M;
        state.bt &= ~state.U;
        state.aN = state.M;
        state.aN &= state.U;

        // aR = ci & ~(U & ci), which reduces to ci & ~U. bB absorbs C by XOR, and that bB is read
        // only by the aw and aH steps before bB is rebuilt.
        state.C = state.U;
        state.C &= state.ci;
        state.aR = state.ci;
        state.aR &= ~state.C;
        state.bB ^= state.C;

        // H = ay & (aN ^ C) is taken before aN is widened with OR by ay. Swapping these two steps
        // would make H equal to ay & anything-or-ay, changing its value.
        state.aN ^= state.C;
        state.H = state.ay;
        state.H &= state.aN;
        state.aN |= state.ay;

        // cD = ((M & C) ^ U) | ay, so every lane where ay is 1 is forced to 1 here.
        state.cD = state.M;
        state.cD &= state.C;
        state.cD ^= state.U;
        state.cD |= state.ay;

        // cr is an input word changed here by XOR with C. aw and aH both start from this updated
        // cr; one combines it with ay by AND and the other by OR, and each is then XORed with bB.
        state.cr ^= state.C;
        state.aw = state.ay;
        state.aw &= state.cr;
        state.aw ^= state.bB;
        state.aH = state.cr;
        state.aH |= state.ay;
        state.aH ^= state.bB;

        // ag = (((ag ^ U) & ay) ^ cr) & ~E. The final mask clears every lane where E is 1, so at
        // this point ag is 0 wherever E=1, whatever the other inputs are.
        state.ag ^= state.U;
        state.ag &= state.ay;
        state.ag ^= state.cr;
        state.ag &= ~state.E;
        // From here cr is scratch: it becomes U | ci, and bB is recomputed from scratch as ((M &
        // ~(U | ci)) ^ ci) & ay. The earlier bB value was needed only by aw and aH.
        state.cr = state.U;
        state.cr |= state.ci;
        state.bB = state.M;
        state.bB &= ~state.cr;
        state.bB ^= state.ci;
        state.bB &= state.ay;

        // cF = (M & cr) ^ aR and aQ = (ay | cF) ^ bp. The old bp is consumed here before bp is
        // reassigned further down.
        state.cF = state.M;
        state.cF &= state.cr;
        state.cF ^= state.aR;
        state.aQ = state.ay;
        state.aQ |= state.cF;
        state.aQ ^= state.bp;

        state.bB ^= state.cF;
        state.bB &= ~state.E;
        // cF is rebuilt as M & cr while cr still holds U | ci. Only after that is cr narrowed: (U
        // | ci) & ~ci equals U & ~ci, the same value already kept in ao.
        state.cF = state.M;
        state.cF &= state.cr;
        state.cr &= ~state.ci;

        state.cF ^= state.cr;
        state.cF |= state.ay;

        state.bp = state.M;
        state.bp &= ~state.cr;
        state.bp ^= state.ao;
        state.bp &= ~state.ay;
        // aV = ci & ~U and g is updated with it. av and aQ then both start from g & ~ay and
        // diverge: av XORs in bt, aQ XORs in U.
        state.aV = state.ci;
        state.aV &= ~state.U;
        state.g ^= state.aV;
        state.av = state.g;
        state.av &= ~state.ay;
        state.av ^= state.bt;
        // This OR with E forces 1 in each lane where E=1 before the XOR with aQ. It is the
        // opposite of the & ~E masks used on ag, bB and cF.
        state.av |= state.E;
        state.av ^= state.aQ;
        state.aQ = state.g;
        state.aQ &= ~state.ay;
        state.aQ ^= state.U;
        state.aQ |= state.E;
        // bt is reassigned as (M & aV) ^ cr, after its earlier value M & ~U has been read by av.
        state.bt = state.M;
        state.bt &= state.aV;
        state.bt ^= state.cr;
        state.bp ^= state.bt;
        state.bp |= state.E;

        // cr takes a third meaning, U ^ ci. cv, then cD, then ag pick it up in that order, so ag
        // receives both contributions.
        state.cr = state.U;
        state.cr ^= state.ci;
        state.cv ^= state.cr;
        state.cD ^= state.cv;
        state.ag ^= state.cD;
        // cD is rebuilt as (M & ~cr) ^ aR, after its previous value has already been folded into
        // ag.
        state.cD = state.M;
        state.cD &= ~state.cr;
        state.cD ^= state.aR;

        state.cF ^= state.cD;
        state.bp ^= state.cF;

        // cF builds another term and then passes it through ac & ~cF. Any lane where ac is 0
        // leaves cF at 0, e.g. ac=0 and cF=0 give 0, while ac=1 and cF=0 give 1.
        state.cF = state.M;
        state.cF &= ~state.cr;
        state.cF ^= state.ao;
        state.cF &= state.ay;
        state.cF ^= state.g;
        state.cF &= ~state.E;
        state.cF ^= state.aw;
        state.cF = state.ac & ~state.cF;

        // aw is built the same way as cF but with M & cr taken without complement and with C added
        // in. It is then masked by ~E and by ac, and finished with bp.
        state.aw = state.M;
        state.aw &= state.cr;
        state.aw ^= state.ao;
        state.aw &= ~state.ay;
        state.aw ^= state.C;

        state.aw &= ~state.E;
        state.aw ^= state.aH;
        state.aw &= state.ac;
        state.aw ^= state.bp;

        // bz is the first input word to receive a completed subexpression. Its new value gates bN,
        // aa, X, ai, by, bU, an and bQ, so all of those steps must come after this XOR.
        state.bz ^= state.aw;
        state.bN &= state.bz;
        state.bN ^= state.aa;
        state.aa = state.bz;
        state.aa &= state.bw;
        state.aa ^= state.aM;
        // X = (((X & bz) ^ i) & cf) ^ ((ai | bz) ^ bw) ^ M. The i and bw read here are still their
        // input values; both are overwritten right after.
        state.X &= state.bz;
        state.X ^= state.i;
        state.X &= state.cf;
        state.ai |= state.bz;
        state.ai ^= state.bw;
        state.X ^= state.ai;
        state.X ^= state.M;
        // From X and am, six shapes are derived for later use against bC: ai = X & am, bw = am &
        // ~ai (which equals am & ~X), i = X & ~am, aw = X ^ am, bp = am | X and aH = am & ~X. bw
        // and aH start equal, but only bw is later XORed with bC.
        state.ai = state.X;
        state.ai &= state.am;
        state.bw = state.am;
        state.bw &= ~state.ai;
        state.i = state.X;
        state.i &= ~state.am;
        state.aM = state.o;
        state.aM &= state.X;
        state.aw = state.X;
        state.aw ^= state.am;
        state.bp = state.am;
        state.bp |= state.X;
        state.aH = state.am;
        state.aH &= ~state.X;
        // by = bz & ~by: a lane gives 1 only when bz is 1 and the old by is 0. The result is then
        // mixed with d, masked by cf and closed with bN.
        state.by = state.bz & ~state.by;
        state.by ^= state.d;
        state.by = state.cf & ~state.by;
        state.by ^= state.bN;
        // y is updated with by. by is then rebuilt as (y | aI) ^ aI, which equals y & ~aI: y=1,
        // aI=1 gives 1 ^ 1 = 0, and y=1, aI=0 gives 1.
        state.y ^= state.by;
        state.by = state.y;
        state.by |= state.aI;
        state.by ^= state.aI;
        state.by &= ~state.S;
        // Two steps giving bN = ~y, so every lane of bN is the inverse of the updated y.
        state.bN = state.y;
        state.bN = ~state.bN;
        state.d = state.aI;
        state.d &= ~state.y;
        state.d |= state.S;
        state.ao = state.aI;
        state.ao ^= state.y;
        state.g = state.ao;
        state.g &= state.S;
        state.cD = state.y;
        state.cD |= state.aI;

        // bU and an go through the same pattern as by (masked by bz, mixed, masked by cf) before
        // aP is updated. Afterwards bU and an are both aP & ~bs.
        state.bU &= state.bz;
        state.bU ^= state.cm;
        state.bU = state.cf & ~state.bU;
        state.an = state.bz & ~state.an;
        state.an ^= state.r;
        state.bU ^= state.an;
        state.aP ^= state.bU;
        state.bU = state.aP;
        state.bU &= ~state.bs;
        state.an = state.aP;
        state.an &= ~state.bs;
        // bQ follows the same bz/cf pattern and is folded into Q. bQ is then reused for bu & ~Q,
        // and aa becomes ~Q.
        state.bQ &= state.bz;
        state.bQ ^= state.cj;
        state.bQ = state.cf & ~state.bQ;
        state.bQ ^= state.aa;
        state.Q ^= state.bQ;
        state.bQ = state.bu;
        state.bQ &= ~state.Q;
        state.aa = ~state.Q;
        // cj = (((M & ~cr) ^ ci) | ay) ^ bt, with cr still equal to U ^ ci. This is the last use
        // of cr in that meaning before it is rewritten.
        state.cj = state.M;
        state.cj &= ~state.cr;
        state.cj ^= state.ci;
        state.cj |= state.ay;
        state.cj ^= state.bt;

        // br is updated here, and the new br is read by a long run of gates that follows (cB, cx,
        // aS, bM, bI, aO, W, aK, s, cb, cA, ck, t, cg, aJ). None of them may move before this
        // step.
        state.bB ^= state.cj;
        state.cF ^= state.bB;
        state.br ^= state.cF;

        state.cB &= ~state.br;
        state.cB ^= state.cx;

        state.cx = state.br;
        state.cx |= state.aK;
        state.cx ^= state.bv;
        // cx = aT & ~((br | aK) ^ bv), then XORed with a and ORed with aF. Each lane where aF is 1
        // ends at 1 regardless of the other inputs.
        state.cx = state.aT & ~state.cx;
        state.cx ^= state.a;
        state.cx |= state.aF;
        state.aS &= ~state.br;
        state.aS ^= state.bI;
        state.aS = state.aT & ~state.aS;
        state.bM = state.br & ~state.bM;
        state.bM ^= state.ch;
        state.bI = state.aK;
        state.bI &= ~state.br;
        state.bI ^= state.ch;
        state.aO |= state.br;
        state.aO ^= state.cy;
        state.aO = state.aT & ~state.aO;
        state.aO ^= state.bM;

        // W collects the br, R, aT, bI and aF terms plus aO. bC absorbs it, and every bC-based
        // mask after this point uses the new bC.
        state.W |= state.br;
        state.W ^= state.R;
        state.W &= state.aT;
        state.W ^= state.bI;
        state.W |= state.aF;
        state.W ^= state.aO;
        state.bC ^= state.W;

        // W = ((bC & ~X) ^ aH) & o. aO = (bC & ~X) ^ X, which reduces to bC | X: where X=1 the XOR
        // gives 1, and where X=0 it gives bC.
        state.W = state.bC;
        state.W &= ~state.X;
        state.W ^= state.aH;
        state.W &= state.o;

        state.aO = state.bC;
        state.aO &= ~state.X;
        state.aO ^= state.X;
        state.W ^= state.aO;

        state.bI = state.bC;
        state.bI &= state.ai;
        state.bI ^= state.aw;
        state.aM ^= state.bI;

        // R = bC & ~ai is used twice: bM takes it masked by ~o and mixed with bI, and R itself is
        // then ORed with o and XORed with aO.
        state.R = state.bC;
        state.R &= ~state.ai;
        state.bM = state.R;
        state.bM &= ~state.o;
        state.bM ^= state.bI;

        state.R |= state.o;
        state.R ^= state.aO;
        // (bC & ~bp) ^ bp reduces to bC | bp, and the result is then ORed with o. The same a & ~b
        // ^ b shape produces bC | am for aw a few steps later.
        state.aO = state.bC;
        state.aO &= ~state.bp;
        state.aO ^= state.bp;
        state.aO |= state.o;
        state.bI = state.bC;
        state.bI &= state.bp;
        state.bI ^= state.i;
        state.cy = state.bC;
        state.cy &= state.X;
        state.cy ^= state.aw;
        state.aw = state.bC;
        state.aw &= ~state.am;
        state.aw ^= state.am;

        // ch = (bC & ~am & ~o) ^ aw, where aw still holds bC | am. aw is reassigned to bC & ai
        // right after, so this read must stay first.
        state.ch = state.bC;
        state.ch &= ~state.am;
        state.ch &= ~state.o;
        state.ch ^= state.aw;

        state.aw = state.bC;
        state.aw &= state.ai;
        state.a = state.bC;
        state.a &= state.aH;
        state.a ^= state.am;
        state.bv = state.bC;
        state.bv &= ~state.ai;
        state.bv ^= state.aH;

        state.cF = state.bC;
        state.cF &= state.i;
        state.bB = state.bC;
        state.bB &= state.am;
        state.bB ^= state.i;
        state.bB &= ~state.o;
        state.bB ^= state.cy;
        // cy becomes the three-way parity X ^ bC ^ o, replacing the value just consumed by bB.
        state.cy = state.X;
        state.cy ^= state.bC;
        state.cy ^= state.o;

        // bw = (o & ~(bw ^ bC)) ^ aw, where aw now holds bC & ai. The same aw feeds ai as well, so
        // aw must not change between these two steps.
        state.bw ^= state.bC;
        state.bw = state.o & ~state.bw;
        state.bw ^= state.aw;
        state.bp = state.bC & ~state.bp;
        state.bp |= state.o;
        state.bp ^= state.a;
        state.ai &= state.bC;
        state.ai ^= state.am;
        state.ai &= state.o;
        state.ai ^= state.aw;
        // aS receives aK ^ br before aK is overwritten with (br | cz) ^ s. That new aK is added
        // into bL, which is then masked by ~aF.
        state.aK ^= state.br;
        state.aS ^= state.aK;
        state.aK = state.br;
        state.aK |= state.cz;
        state.aK ^= state.s;
        state.bL ^= state.aK;
        state.bL &= ~state.aF;
        // ci is updated with (cA & ~br) ^ cC, using the cA and cC values from before they are
        // reassigned below. aK then holds ~ci.
        state.aK = state.cA;
        state.aK &= ~state.br;
        state.aK ^= state.cC;
        state.ci ^= state.aK;
        state.aK = ~state.ci;
        state.s = state.aJ;
        state.s &= state.br;
        state.s ^= state.af;
        state.I ^= state.s;
        state.s = state.I;
        state.s &= ~state.bu;
        state.a = state.bu;
        state.a &= ~state.I;
        state.i = state.I;
        state.i &= state.bu;
        state.cj = state.bu;
        state.cj &= ~state.i;
        state.bt = state.I;
        state.bt ^= state.bu;
        state.r = state.bt;
        state.r &= state.Q;
        state.cm = state.I;
        state.cm = ~state.cm;
        state.aR = state.I;
        state.aR |= state.bu;
        state.cv = state.aR;
        state.cv &= ~state.bu;

        // cb = ((cb | br) ^ bk) & aT. be then absorbs (br & ~cA) ^ cC, after which cA = be & bs
        // and cC = be & ~aP.
        state.cb |= state.br;
        state.cb ^= state.bk;
        state.cb &= state.aT;
        state.cA = state.br & ~state.cA;
        state.cA ^= state.cC;
        state.be ^= state.cA;
        state.cA = state.be;
        state.cA &= state.bs;
        state.cC = state.be;
        state.cC &= ~state.aP;
        state.ck |= state.br;
        state.ck ^= state.cg;
        state.bO ^= state.ck;

        state.bL ^= state.bO;
        state.u ^= state.bL;
        // t = aT & ~((t & br) ^ cz), mixed with cB, masked by ~aF and finished with aS. It is
        // added into bF, and t is reused as bF & y.
        state.t &= state.br;
        state.t ^= state.cz;
        state.t = state.aT & ~state.t;
        state.t ^= state.cB;
        state.t &= ~state.aF;
        state.t ^= state.aS;
        state.bF ^= state.t;
        state.t = state.bF;
        state.t &= state.y;
        state.cg &= ~state.br;
        state.cg ^= state.as;
        state.cb ^= state.cg;
        // cx is completed by XOR with cb and then with U. This must happen before U is overwritten
        // as (M & ~U) ^ C further down; swapping the two would change cx.
        state.cx ^= state.cb;

        state.cx ^= state.U;
        // cb = cx | S and cg = cx & S split the finished cx by S, and as holds its complement.
        state.cb = state.cx;
        state.cb |= state.S;
        state.cg = state.cx;
        state.cg &= state.S;
        state.as = ~state.cx;
        state.aJ |= state.br;
        state.aJ ^= state.af;
        state.bT ^= state.aJ;
        state.aJ = ~state.bT;
        // cr, still U ^ ci, enters the last use of the early M, C, aV and H values: ((cr & M) ^
        // aV) & ay, plus (M & ~U) ^ C, ORed with E and XORed with H. M and C are reassigned soon
        // after, so this block must stay before them.
        state.cr &= state.M;
        state.cr ^= state.aV;
        state.cr &= state.ay;
        state.U = state.M & ~state.U;
        state.U ^= state.C;
        state.cr ^= state.U;
        state.cr |= state.E;
        state.H ^= state.U;
        state.cr ^= state.H;
        // Masking with ac & ~cr and adding ag completes the term folded into j. The new j leads
        // the next block together with aL, bl, bi and bE.
        state.cr = state.ac & ~state.cr;
        state.cr ^= state.ag;

        state.j ^= state.cr;

        // cr = j | aL, ag = (bl | cr) ^ j, H = cr & bi. cr is then rebuilt as (bi & ~cr) ^ ag,
        // which uses both of the values just made.
        state.cr = state.j;
        state.cr |= state.aL;
        state.ag = state.bl;
        state.ag |= state.cr;
        state.ag ^= state.j;
        state.H = state.cr;
        state.H &= state.bi;
        state.cr = state.bi & ~state.cr;
        state.cr ^= state.ag;
        // ag = aL & ~j, so C = aL & ~ag reduces to aL & j: a lane with aL=1, j=1 gives ag=0 and
        // C=1.
        state.ag = state.aL;
        state.ag &= ~state.j;
        state.C = state.aL;
        state.C &= ~state.ag;
        state.bD ^= state.ag;
        state.bD &= ~state.bi;
        state.bD ^= state.cc;
        state.bo ^= state.ag;
        // M = j & ~aL and ay = (bi & ~M) ^ bo, which is folded into J. These overwrite M and ay
        // after their last early readers.
        state.M = state.j;
        state.M &= ~state.aL;
        state.ay = state.bi;
        state.ay &= ~state.M;
        state.ay ^= state.bo;
        state.J ^= state.ay;
        state.bX ^= state.M;
        state.bX = state.bi & ~state.bX;
        state.bX ^= state.C;
        state.bX = state.bE & ~state.bX;
        // C = aL | M with M = j & ~aL, which reduces to aL | j.
        state.C = state.aL;
        state.C |= state.M;
        // ay = j ^ aL. (ay & ~bl) ^ ay reduces to ay & bl, which is then masked by bi, mixed with
        // cc, and passed through bE & ~x.
        state.ay = state.j;
        state.ay ^= state.aL;
        state.bo = state.ay;
        state.bo &= ~state.bl;
        state.bo ^= state.ay;
        state.bo &= state.bi;
        state.bo ^= state.cc;
        state.bo = state.bE & ~state.bo;
        state.bo ^= state.cr;
        state.bo |= state.al;
        // bf absorbs ay. cr = (bf & ~bi) ^ bf reduces to bf & bi, the same value cc takes next. bf
        // is then rebuilt as (bi & ~bf) ^ ag.
        state.bf ^= state.ay;
        state.cr = state.bf;
        state.cr &= ~state.bi;
        state.cr ^= state.bf;
        state.cc = state.bf;
        state.cc &= state.bi;
        state.bf = state.bi & ~state.bf;
        state.bf ^= state.ag;
        // H, bX and bo chain together here, and the result is added into A. The new A is the main
        // input of the large block that follows.
        state.ag = state.bl;
        state.ag |= state.ay;
        state.ag ^= state.M;
        state.ag = state.bi & ~state.ag;
        state.M = state.ay;
        state.M ^= state.bl;
        state.H ^= state.M;
        state.bX ^= state.H;
        state.bo ^= state.bX;
        state.A ^= state.bo;
        // A is combined with bF, aR, s, I, bt, Q and bu to make many pieces at once. Each piece
        // reads a different mix, so none of those inputs may change inside this run.
        state.bo = state.bF;
        state.bo &= ~state.A;
        state.H = state.A;
        state.H &= state.aR;
        state.M = state.A;
        state.M &= state.s;
        state.M ^= state.cv;
        state.aV = state.A;
        state.aV &= state.I;
        state.aV ^= state.bt;
        state.aV &= state.Q;
        state.af = state.A;
        state.af ^= state.bF;
        state.aS = state.A;
        state.aS &= state.bu;
        state.aS ^= state.I;
        state.cB = state.aS;
        state.cB &= ~state.Q;
        state.cz = state.A;
        state.cz &= ~state.I;
        state.cz ^= state.s;
        state.cz &= ~state.Q;
        state.cv = state.A & ~state.cv;
        state.cv ^= state.a;
        state.cv &= ~state.Q;
        state.s = state.A;
        state.s &= ~state.i;
        state.s ^= state.aR;
        state.bL = state.A;
        state.bL &= state.bu;
        state.cB ^= state.bL;
        state.bL = state.A;
        state.bL &= ~state.cj;
        state.bL ^= state.bt;
        state.bO = state.Q;
        state.bO |= state.bL;
        state.ck = state.A;
        state.ck &= ~state.I;
        state.ck ^= state.bu;
        state.bk = state.Q;
        state.bk |= state.ck;
        state.ck |= state.Q;
        state.a &= state.A;
        state.a |= state.Q;
        // ct = A & bF, so at = bF & ~ct reduces to bF & ~A. bx = A | bF, so aX = bx & ~bF reduces
        // to A & ~bF, the same value as bJ.
        state.ct = state.A;
        state.ct &= state.bF;
        state.at = state.bF;
        state.at &= ~state.ct;
        state.ba = state.bb;
        state.ba &= state.ct;
        state.bx = state.A;
        state.bx |= state.bF;
        state.aX = state.bx;
        state.aX &= ~state.bF;
        state.bJ = state.A;
        state.bJ &= ~state.bF;
        // bR and bY start equal (bb & bJ). They diverge later, when bR picks up bS and bY picks up
        // bo.
        state.bR = state.bb;
        state.bR &= state.bJ;
        state.bY = state.bb;
        state.bY &= state.bJ;
        state.ca = state.A;
        state.ca &= ~state.cj;
        state.ca ^= state.aR;
        state.a ^= state.ca;
        state.bO ^= state.ca;
        // (A & ~aR) ^ aR reduces to A | aR. It is then ORed with Q and XORed with H, where H still
        // holds A & aR.
        state.ca = state.A;
        state.ca &= ~state.aR;
        state.ca ^= state.aR;
        state.ca |= state.Q;
        state.ca ^= state.H;
        state.H = state.A;
        state.H &= ~state.cj;
        state.au = state.Q;
        state.au |= state.H;
        state.au ^= state.bL;
        state.bk ^= state.H;
        state.H = state.A;
        state.H &= ~state.bt;
        state.bL = state.H;
        state.bL &= ~state.Q;
        state.bL ^= state.s;
        state.r ^= state.H;
        // (A & ~bu) ^ bu reduces to A | bu. It is masked by ~Q and mixed with aS.
        state.H = state.A;
        state.H &= ~state.bu;
        state.H ^= state.bu;
        state.H &= ~state.Q;
        state.H ^= state.aS;
        // aS is rebuilt and feeds ck and cv. Q itself is then replaced by (aS & ~Q) ^ M, so every
        // later read of Q sees this new value.
        state.aS = state.A;
        state.aS &= ~state.I;
        state.aS ^= state.bt;
        state.ck ^= state.aS;
        state.Q = state.aS & ~state.Q;
        state.Q ^= state.M;
        state.cv ^= state.aS;
        // aR picks up A and i and is added into bQ. aR is then reused as j & ~bl, which gates i
        // through bi and bE.
        state.aR &= state.A;
        state.aR ^= state.i;
        state.bQ ^= state.aR;
        state.aR = state.j;
        state.aR &= ~state.bl;
        state.i = state.aR;
        state.i &= state.bi;
        state.i &= state.bE;
        state.i ^= state.cr;
        state.i |= state.al;
        // K = (K ^ (j & aL)) & bi. cr is reused as (j & ~bl) ^ ay for ag, whose result is finally
        // added into E.
        state.cr = state.j;
        state.cr &= state.aL;
        state.K ^= state.cr;
        state.K &= state.bi;
        state.cr = state.j;
        state.cr &= ~state.bl;
        state.cr ^= state.ay;
        state.ag ^= state.cr;
        state.ag = state.bE & ~state.ag;
        state.ag ^= state.bf;
        state.ag &= state.al;
        state.ag ^= state.bX;
        state.E ^= state.ag;
        // From S and the new E: ag = S ^ E, bX = S & E, bf = S & ~E, ay = E & ~S and aS = E & ~ay
        // (equal to S & E). cr = (E | bf) & ~cx reduces to (E | S) & ~cx.
        state.ag = state.S;
        state.ag ^= state.E;
        state.bX = state.S;
        state.bX &= state.E;
        state.bf = state.S;
        state.bf &= ~state.E;
        state.cr = state.E;
        state.cr |= state.bf;
        state.cr &= ~state.cx;
        state.ay = state.E;
        state.ay &= ~state.S;
        state.aS = state.E;
        state.aS &= ~state.ay;
        state.M = state.aS;
        state.M &= ~state.cx;
        state.bt = state.cx;
        state.bt |= state.aS;
        state.s = state.S;
        state.s |= state.E;
        state.bh = ~state.E;
        // ar = (bl | j) ^ C with C = aL | j. C is then rebuilt through bi, aR and bE, mixed with
        // bD, and passed into i and O; i ends as ~O.
        state.ar = state.bl;
        state.ar |= state.j;
        state.ar ^= state.C;
        state.C = state.bi;
        state.C |= state.ar;
        state.C ^= state.aR;
        state.C &= state.bE;
        state.C ^= state.bD;
        state.i ^= state.C;
        state.O ^= state.i;
        state.i = state.O;
        state.i = ~state.i;
        // K collects ar and cc, is masked by bE and ~al, mixed with J, and added into m.
        state.K ^= state.ar;
        state.K &= state.bE;
        state.cc ^= state.ar;
        state.K ^= state.cc;
        state.K &= ~state.al;
        state.K ^= state.J;
        state.m ^= state.K;
        // From m and u: K = u & ~m, cc = m ^ u, ar = m & ~u, C = ar | u (which reduces to m | u),
        // bD = ~m and aR = u & m.
        state.K = state.u;
        state.K &= ~state.m;
        state.J = state.K;
        state.J &= ~state.bs;
        state.cc = state.m;
        state.cc ^= state.u;
        state.ar = state.m;
        state.ar &= ~state.u;
        state.C = state.ar;
        state.C |= state.u;
        state.bD = state.m;
        state.bD = ~state.bD;
        state.aR = state.u;
        state.aR &= state.m;
        // aN, aQ and av are combined under ac and added into aj. aj is then read by most of the
        // steps to the end of the method.
        state.aN ^= state.U;
        state.aQ ^= state.aN;
        state.aQ &= state.ac;
        state.aQ ^= state.av;
        state.aj ^= state.aQ;
        state.aQ = state.aj;
        state.aQ &= ~state.aW;
        state.aQ ^= state.bG;
        state.av = state.aj;
        state.av &= ~state.N;
        state.av ^= state.b;
        state.av &= ~state.p;
        state.av ^= state.aD;
        // (aj & ~N) ^ N reduces to aj | N, which is then ORed with F.
        state.aN = state.aj;
        state.aN &= ~state.N;
        state.aN ^= state.N;
        state.aN |= state.F;
        state.U = state.aj;
        state.U &= state.bG;
        state.U ^= state.N;
        state.aU = state.aj;
        state.aU &= state.cp;
        state.aU ^= state.bZ;
        state.bj ^= state.aU;
        state.aU = state.aj;
        state.aU &= ~state.bG;
        state.aU ^= state.b;
        state.aq = state.aj;
        state.aq &= state.cp;
        state.aN ^= state.aq;
        state.aN &= state.x;
        state.aq = state.aj;
        state.aq &= ~state.cE;
        state.aq |= state.p;
        state.aq ^= state.U;
        state.U = state.aj;
        state.U &= ~state.aW;
        state.U ^= state.bZ;
        state.n = state.aj;
        state.n &= state.cp;
        state.n ^= state.aW;
        state.n |= state.F;
        // bV = aj & ~bV mixed with bA and added into cd. The new cd starts the sub-block with aI,
        // y and S.
        state.bV = state.aj & ~state.bV;
        state.bV ^= state.bA;
        state.cd ^= state.bV;
        state.bV = state.cd;
        state.bV &= state.aI;
        state.bV &= ~state.y;
        state.bV ^= state.aI;
        state.g ^= state.bV;
        // bA = (aI & ~cd & ~y) ^ aI reduces to aI & (cd | y): a lane with aI=1, cd=0, y=0 gives 1
        // ^ 1 = 0.
        state.bA = state.aI;
        state.bA &= ~state.cd;
        state.bA &= ~state.y;
        state.bA ^= state.aI;
        // bH = cd & ~aI, and (bH & ~y) ^ bH reduces to bH & y, which is added into by.
        state.bH = state.cd;
        state.bH &= ~state.aI;
        state.bm = state.bH;
        state.bm &= ~state.y;
        state.bm ^= state.bH;
        state.by ^= state.bm;
        state.bm = state.y;
        state.bm |= state.bH;
        state.bm ^= state.aI;
        state.bH |= state.y;
        state.aB = state.cd;
        state.aB |= state.aI;
        state.aB ^= state.y;
        state.aB &= state.S;
        state.bc = state.cd;
        state.bc &= ~state.y;
        state.bc ^= state.aI;
        state.bW = state.S;
        state.bW |= state.bc;
        state.bW ^= state.bV;
        state.bV = state.bc;
        state.bV &= ~state.S;
        state.bV ^= state.aI;
        state.aB ^= state.bc;
        state.bc = state.cd;
        state.bc = ~state.bc;
        state.aC = state.cd;
        state.aC ^= state.aI;
        state.cD ^= state.aC;
        state.ah = state.S;
        state.ah |= state.cD;
        state.ah ^= state.bH;
        state.cD &= ~state.S;

        state.bH = state.y;
        state.bH |= state.aC;
        state.bH ^= state.cd;
        state.q = state.S;
        state.q |= state.bH;
        state.q ^= state.aI;
        state.bH |= state.S;
        state.bH ^= state.bm;
        state.bm = state.y;
        state.bm |= state.aC;
        state.bm ^= state.aI;
        // aI is overwritten as (bm & ~S) ^ bm, which reduces to bm & S. Every read of the earlier
        // aI must stay before this step.
        state.aI = state.bm;
        state.aI &= ~state.S;
        state.aI ^= state.bm;
        state.bm = state.aC;
        state.bm ^= state.y;
        state.d ^= state.bm;
        state.bm = state.aC;
        state.bm &= ~state.y;
        state.bm ^= state.cd;
        state.cD ^= state.bm;
        state.aC &= state.S;
        state.aC ^= state.ao;
        state.cd &= ~state.S;
        state.cd ^= state.bA;

        // c is updated here and drives the long run that follows with bF, y, bT, bb, k, O and I.
        state.bS = state.aj & ~state.bS;
        state.bS ^= state.cq;
        state.c ^= state.bS;
        state.bS = state.bb;
        state.bS &= state.c;
        state.bS ^= state.af;
        state.cq = state.bF;
        state.cq &= state.c;
        state.aX |= state.c;
        state.aX ^= state.bo;
        state.bA = state.c;
        state.bA &= ~state.y;
        state.ao = state.bA;
        state.ao ^= state.bF;
        state.bm = state.bF;
        state.bm &= state.bA;
        state.bm ^= state.bA;
        state.bm &= state.bT;
        state.bA = state.bx;
        state.bA &= ~state.c;
        state.bA ^= state.bJ;
        state.ax = state.c;
        state.ax |= state.at;
        state.ax = state.k & ~state.ax;
        state.ct ^= state.c;
        state.ba ^= state.ct;
        state.ba = state.k & ~state.ba;
        state.ba ^= state.bS;
        // (c | bx) ^ bx reduces to c & ~bx, which is added into bR and masked by k.
        state.bS = state.c;
        state.bS |= state.bx;
        state.bS ^= state.bx;
        state.bR ^= state.bS;
        state.bR &= state.k;
        // ct = c | y. (bF & ~ct) ^ ct reduces to bF | ct, which is then ORed with bT. ct is later
        // narrowed to c & ~y once its OR form is no longer needed.
        state.ct = state.c;
        state.ct |= state.y;
        state.cn = state.bF;
        state.cn &= ~state.ct;
        state.cn ^= state.ct;
        state.cn |= state.bT;
        state.bm ^= state.ct;
        state.bq = state.bF;
        state.bq &= state.ct;
        state.aZ = state.ct;
        state.aZ |= state.bT;
        state.z = state.bF;
        state.z &= state.ct;
        state.z ^= state.y;
        state.cn ^= state.z;
        state.cn &= ~state.O;
        state.ct &= ~state.y;
        state.z = state.bo;
        state.z &= ~state.c;
        state.z ^= state.af;
        state.bP = state.bb;
        state.bP &= ~state.z;
        state.az = state.bb;
        state.az &= state.z;
        state.bd = state.c;
        state.bd = ~state.bd;
        state.cG = state.c;
        state.cG |= state.bx;
        state.cG ^= state.at;
        state.cG &= state.bb;
        state.cG ^= state.aX;
        state.aX = state.c;
        state.aX |= state.bF;
        state.aX ^= state.bx;
        state.co = state.bb;
        state.co &= ~state.aX;
        state.ak = state.y;
        state.ak &= ~state.c;
        state.cH = state.bF;
        state.cH &= state.ak;
        state.cH &= ~state.bT;
        state.cI = state.bT;
        state.cI |= state.ak;
        state.cI ^= state.ao;
        state.ao = state.bF;
        state.ao &= state.ak;
        state.ak &= state.bT;
        state.cJ = state.bJ;
        state.cJ &= ~state.c;
        state.cJ = state.k & ~state.cJ;
        // cK = c ^ y appears in cL, cM, ao, bq and bP. cK is not written again in this method
        // after this point.
        state.cK = state.c;
        state.cK ^= state.y;
        state.cL = state.cK;
        state.cL &= ~state.bT;
        state.cM = state.bF;
        state.cM &= ~state.cK;
        state.cM ^= state.y;
        state.ak ^= state.cM;
        state.ak |= state.O;
        state.ak ^= state.bm;
        state.ao ^= state.cK;
        state.cL ^= state.ao;
        state.cL &= ~state.O;
        state.ao = state.bx;
        state.ao &= ~state.c;
        state.ao ^= state.af;
        state.ao &= state.bb;
        state.ao ^= state.z;
        state.ax ^= state.ao;
        state.ax |= state.I;
        state.af &= ~state.c;
        state.az ^= state.af;
        state.at |= state.c;
        state.at ^= state.bF;
        state.ao = state.at;
        state.ao |= state.bb;
        state.ao ^= state.z;
        state.cJ ^= state.ao;
        state.ax ^= state.cJ;
        state.T ^= state.ax;

        state.bP ^= state.at;
        state.bx &= ~state.c;
        state.bx ^= state.bF;
        state.co ^= state.bx;
        state.bx &= ~state.bb;
        state.bx ^= state.aX;
        state.bR ^= state.bx;
        state.bR |= state.I;

        // bx = c & y is shared by aX, bq, t, cq and cH before it is reshaped to bT & ~(((bF & ~(y
        // & ~c)) ^ ct)).
        state.bx = state.c;
        state.bx &= state.y;
        state.aX = state.bT;
        state.aX |= state.bx;
        state.aX ^= state.t;
        state.aX |= state.O;

        state.bq ^= state.bx;
        state.t = state.bF;
        state.t &= state.bx;
        state.at = state.O;
        state.at |= state.t;
        state.aX ^= state.t;

        state.t = state.bF;
        state.t &= ~state.bx;
        state.t ^= state.c;
        state.t &= ~state.bT;
        state.t ^= state.bq;

        state.bq = state.bF;
        state.bq &= ~state.bx;
        state.bq |= state.bT;
        state.bq ^= state.cK;
        state.at ^= state.bq;

        state.cq ^= state.bx;

        state.bq = state.bF;
        state.bq &= ~state.bx;
        state.bq ^= state.y;
        state.cH ^= state.bq;
        state.cH &= ~state.O;
        state.cH ^= state.cI;
        state.bx = state.y & ~state.bx;
        state.bx = state.bF & ~state.bx;
        state.bx ^= state.ct;
        state.bx = state.bT & ~state.bx;
        state.ct = state.bF;
        state.ct &= state.c;
        state.ct ^= state.c;
        state.ct &= ~state.bT;
        state.ct ^= state.cq;
        // (bF & ~c) ^ bF reduces to bF & c. y is overwritten right after with a k-masked term, so
        // all reads of the earlier y must come first.
        state.cq = state.bF;
        state.cq &= ~state.c;
        state.cq ^= state.bF;
        state.y = state.cq;
        state.y &= ~state.bb;
        state.y ^= state.bS;
        state.y = state.k & ~state.y;
        state.y ^= state.cG;
        state.bR ^= state.y;
        state.bR ^= state.N;
        state.cq &= state.bb;
        state.cq ^= state.bA;
        state.cq &= state.k;
        state.cq ^= state.co;
        state.cq &= ~state.I;
        state.cq ^= state.ba;
        // ae ends as the complement of its XOR-updated value. In a lane with ae=0 and cq=1, ae
        // becomes 1 and then 0.
        state.ae ^= state.cq;
        state.ae = ~state.ae;

        state.bo &= ~state.c;
        state.bo ^= state.A;
        state.bY ^= state.bo;
        state.bY = state.k & ~state.bY;
        state.bY ^= state.bP;

        state.bP = state.bF;
        state.bP &= state.c;
        state.bP ^= state.cK;
        state.bx ^= state.bP;
        state.cn ^= state.bx;
        state.aZ ^= state.bP;
        state.aZ &= ~state.O;
        state.aZ ^= state.ct;
        // bT is overwritten as (bP & ~bT), mixed with cM, ORed with O and finished with t. This
        // comes after the last read of bT as a mask.
        state.bT = state.bP & ~state.bT;
        state.bT ^= state.cM;
        state.bT |= state.O;
        state.bT ^= state.t;
        // c is reshaped and masked through bb, k and I, and the result is added into bE.
        state.c ^= state.bJ;
        state.c = state.bb & ~state.c;
        state.c ^= state.af;
        state.c &= state.k;
        state.c ^= state.az;
        state.c |= state.I;
        state.c ^= state.bY;

        state.bE ^= state.c;

        state.bG = state.aj & ~state.bG;
        state.aD = state.aj & ~state.aD;
        state.aD ^= state.h;
        state.aD |= state.F;
        state.aD ^= state.aU;
        state.aD = state.x & ~state.aD;
        state.aU = state.aj;
        state.aU &= ~state.h;
        state.c = state.aU;
        state.c &= ~state.p;
        state.c ^= state.aj;
        state.n ^= state.c;
        state.n = state.x & ~state.n;
        state.aU |= state.p;
        state.b &= state.aj;
        state.b ^= state.N;
        state.b &= state.p;
        // N is rebuilt from aj, bZ, h, p, aQ, F and aq. It closes aD, which is added into Y, and
        // aD then holds ~Y.
        state.N = state.aj;
        state.N &= ~state.bZ;
        state.N ^= state.h;
        state.N |= state.p;
        state.N ^= state.aQ;
        state.N |= state.F;
        state.N ^= state.aq;
        state.aD ^= state.N;
        state.Y ^= state.aD;
        state.aD = ~state.Y;
        state.bZ ^= state.aj;
        state.aU ^= state.bZ;
        // w is updated here and gates the terms added into ad, D, bi and Z.
        state.bg = state.aj & ~state.bg;
        state.bg ^= state.aA;
        state.w ^= state.bg;

        state.cF = state.w & ~state.cF;
        state.cF ^= state.bM;
        state.aM = state.w & ~state.aM;
        state.aM ^= state.aO;
        state.aM &= state.E;
        state.W &= state.w;
        state.W ^= state.bw;
        state.aM ^= state.W;
        state.ad ^= state.aM;
        state.ad = ~state.ad;
        state.bv &= state.w;
        state.bv ^= state.bp;
        state.aH &= state.w;
        state.aH ^= state.R;
        state.aH = state.E & ~state.aH;
        state.aH ^= state.cF;
        state.D ^= state.aH;
        state.ch = state.w & ~state.ch;
        state.ch ^= state.cy;
        state.aw = state.w & ~state.aw;
        state.aw ^= state.ai;
        state.aw &= state.E;
        state.aw ^= state.ch;
        state.bi ^= state.aw;
        state.bI &= state.w;
        state.bI ^= state.bB;
        state.bI = state.E & ~state.bI;
        state.bI ^= state.bv;
        state.Z ^= state.bI;
        state.Z = ~state.Z;
        // e is updated and gates ca, r, bk, bO, aV, bL, cz and cB before these feed h, cf, V and
        // v.
        state.aY &= state.aj;
        state.aY ^= state.B;
        state.e ^= state.aY;
        state.ca = state.e & ~state.ca;
        state.ca ^= state.au;
        state.r &= state.e;
        state.r ^= state.Q;
        // r |= Y reads the Y just updated from aD. Y is read this way by r, bk, bL and cB before
        // being reassigned from bX.
        state.r |= state.Y;
        state.bk = state.e & ~state.bk;
        state.bk ^= state.bQ;
        state.bk &= ~state.Y;
        state.bO = state.e & ~state.bO;
        state.bO ^= state.cv;
        state.r ^= state.bO;
        state.h ^= state.r;
        state.h = ~state.h;
        state.aV = state.e & ~state.aV;
        state.aV ^= state.H;
        state.bL &= state.e;
        state.bL ^= state.cj;
        state.bL |= state.Y;
        state.bL ^= state.ca;
        state.cf ^= state.bL;
        state.cf = ~state.cf;
        state.cz = state.e & ~state.cz;
        state.cz ^= state.a;
        state.bk ^= state.cz;
        state.V ^= state.bk;
        state.cB &= state.e;
        state.cB ^= state.ck;
        state.cB |= state.Y;
        state.cB ^= state.aV;
        state.v ^= state.cB;

        // (aj & ~aW) ^ aW reduces to aj | aW. The cu term built from it is added into ac.
        state.cB = state.aj;
        state.cB &= ~state.aW;
        state.cB ^= state.aW;
        state.cu ^= state.cB;
        state.cu &= ~state.F;
        state.cu ^= state.av;
        state.cu = state.x & ~state.cu;
        state.b ^= state.cB;
        state.b |= state.F;
        state.b ^= state.bj;

        state.cu ^= state.b;

        state.ac ^= state.cu;

        // ac is updated just above, and from here it is combined with S, E, cx, ci and X.
        state.cu = state.S;
        state.cu ^= state.ac;

        state.b = state.ac;
        state.b |= state.s;
        state.b ^= state.ag;
        state.b |= state.cx;

        state.bj = state.ac;
        state.bj |= state.E;
        state.bj ^= state.ag;
        state.M ^= state.bj;

        state.bj = state.ay;
        state.bj &= ~state.ac;
        state.cr ^= state.bj;
        state.cr |= state.ci;

        state.av = state.ac;
        state.av |= state.ay;
        state.av ^= state.E;

        // aW = ag & ~ac is used only by bk, and only after that is aW replaced by bf & ac. The
        // reassignment must stay after that read.
        state.aW = state.ag;
        state.aW &= ~state.ac;

        state.s |= state.ac;
        state.s ^= state.S;
        state.aV = state.cx;
        state.aV |= state.s;
        state.cb ^= state.s;
        state.cb |= state.ci;

        state.Y = state.bX;
        state.Y &= ~state.ac;
        state.Y &= ~state.cx;
        state.Y |= state.ci;

        state.ck = state.ac;
        state.ck |= state.E;
        state.ck ^= state.aS;

        state.aS = state.ay;
        state.aS &= ~state.ac;
        state.aS ^= state.ay;
        state.aS |= state.cx;

        state.bk = state.E;
        state.bk &= ~state.ac;
        state.aS ^= state.bk;

        // (ac | E) ^ E reduces to ac & ~E, which is then masked by ~cx and mixed with aW.
        state.bk = state.ac;
        state.bk |= state.E;
        state.bk ^= state.E;
        state.bk &= ~state.cx;
        state.bk ^= state.aW;

        // (bf & ~ac) ^ bf reduces to bf & ac. A lane with bf=1 and ac=1 gives 0 ^ 1 = 1.
        state.aW = state.bf;
        state.aW &= ~state.ac;
        state.aW ^= state.bf;

        state.cz = state.cx;
        state.cz |= state.aW;
        state.cz ^= state.cu;

        state.cu = state.S;
        state.cu &= ~state.ac;
        state.cu ^= state.E;

        state.b ^= state.cu;

        state.Y ^= state.b;

        state.cu &= state.cx;
        state.cu ^= state.bj;

        state.cb ^= state.cu;
        state.cb &= ~state.X;

        // S is modified in place, (S | ac) ^ ay, and added into aV. It is then rebuilt for the cb
        // term, so the reads between these steps see different S values.
        state.S |= state.ac;
        state.S ^= state.ay;
        state.aV ^= state.S;

        state.S = state.ac;
        state.S |= state.ay;
        state.S &= ~state.cx;
        state.S ^= state.s;
        state.S |= state.ci;

        state.S ^= state.bk;
        state.cb ^= state.S;
        state.cb ^= state.aj;
        // cb ends as the complement of its XOR total, which includes aj.
        state.cb = ~state.cb;

        // S ends as the complement of the new ac, discarding its intermediate values: a lane with
        // ac=1 leaves S=0.
        state.S = state.ac;
        state.S = ~state.S;

        state.bk = state.ay;
        state.bk &= ~state.ac;
        state.bk ^= state.bX;

        // bX = (bk | cx) ^ aW, masked by ~ci and mixed with M. bk keeps its own value, which is
        // extended separately into the term added into br.
        state.bX = state.bk;
        state.bX |= state.cx;

        state.bX ^= state.aW;
        state.bX &= ~state.ci;
        state.bX ^= state.M;

        state.bk &= ~state.cx;
        state.bk ^= state.ck;
        state.bk &= ~state.ci;
        state.bk ^= state.cz;

        state.cz = state.bf;
        state.cz &= ~state.ac;
        state.cz ^= state.ag;

        state.cg ^= state.cz;
        state.cg |= state.ci;
        state.cg ^= state.aS;
        state.cg |= state.X;
        state.cg ^= state.bX;
        state.j ^= state.cg;

        // cx is replaced by (cz & ~cx) ^ av after its last read as a mask. It then joins cr, which
        // is added into br.
        state.cx = state.cz & ~state.cx;
        state.cx ^= state.av;
        state.cr ^= state.cx;
        state.cr &= ~state.X;
        state.cr ^= state.bk;
        state.br ^= state.cr;

        // ay | ac mixed with bf, combined with bt, aV, X and Y, is added into bz, and bz is then
        // complemented.
        state.ay |= state.ac;
        state.ay ^= state.bf;
        state.bt ^= state.ay;
        state.bt &= ~state.ci;
        state.bt ^= state.aV;
        state.bt |= state.X;
        state.bt ^= state.Y;
        state.bz ^= state.bt;
        state.bz = ~state.bz;

        // n collects cB, and G absorbs n. The new G gates cL, bH, bW, cd, aZ, aI, ah, ak, q, bV
        // and aX.
        state.cB |= state.p;
        state.cB &= ~state.F;
        state.cB ^= state.aU;
        state.n ^= state.cB;
        state.G ^= state.n;
        state.cL |= state.G;
        state.cL ^= state.bT;
        state.L ^= state.cL;
        state.bH = state.G & ~state.bH;
        state.bH ^= state.g;
        state.bH = state.ci & ~state.bH;
        state.bW &= state.G;
        state.bW ^= state.aB;
        state.bW &= ~state.ci;
        state.cd &= state.G;
        state.cd |= state.ci;
        state.aZ |= state.G;
        state.aZ ^= state.cn;
        state.aL ^= state.aZ;
        // aI = (G & ~aI) ^ d feeds both bW (added into aF, then complemented) and bH (added into
        // F, then complemented).
        state.aI = state.G & ~state.aI;
        state.aI ^= state.d;
        state.bW ^= state.aI;
        state.aF ^= state.bW;
        state.aF = ~state.aF;
        state.bH ^= state.aI;
        state.bH ^= state.F;
        state.bH = ~state.bH;
        state.ah &= state.G;
        state.ah ^= state.cD;
        state.cd ^= state.ah;
        state.P ^= state.cd;

        state.ak &= ~state.G;
        state.ak ^= state.cH;
        state.ap ^= state.ak;
        state.q = state.G & ~state.q;
        state.q ^= state.by;
        // ci = (q & ~ci) ^ bV is added into aG. ci is used as a mask right up to this step, so its
        // reassignment must stay last among those uses.
        state.ci = state.q & ~state.ci;
        state.bV = state.G & ~state.bV;
        state.bV ^= state.aC;
        state.ci ^= state.bV;
        state.aG ^= state.ci;

        state.aX &= ~state.G;
        state.aX ^= state.at;
        state.aX ^= state.p;
        state.aX = ~state.aX;

        // cp, cE and F chain through aj, p, bG and U into aN, which is added into bK. The new bK
        // leads the final block.
        state.cp &= state.aj;
        state.cp ^= state.cE;
        state.cE = state.cp;
        state.cE &= ~state.p;
        state.cE ^= state.bG;
        state.F = state.cE & ~state.F;
        state.cp |= state.p;
        state.cp ^= state.U;
        state.F ^= state.cp;
        state.aN ^= state.F;
        state.bK ^= state.aN;
        state.aN = state.be;
        state.aN &= ~state.bK;
        state.aR &= ~state.bK;
        state.aR ^= state.u;
        state.aR &= state.bs;
        // F = aP & bK. cp = bC & ~(F & ~bs & be), so a lane of cp is 0 only where bC is 0 or all
        // three of F, ~bs and be are 1.
        state.F = state.aP;
        state.F &= state.bK;
        state.cp = state.F;
        state.cp &= ~state.bs;
        state.cp &= state.be;
        state.cp = state.bC & ~state.cp;
        state.U = state.C;
        state.U &= ~state.bK;
        state.U ^= state.u;
        state.p = state.bs;
        state.p |= state.bK;
        state.cE = state.p;
        state.cE &= ~state.be;
        state.p |= state.be;
        state.bG = state.u;
        state.bG &= ~state.bK;
        state.bG ^= state.ar;
        state.bG = state.bs & ~state.bG;
        // aj is rebuilt only after all reads of its earlier value: ((((m & ~bK) ^ u) | bs) ^ cc),
        // masked with e & ~x.
        state.aj = state.m;
        state.aj &= ~state.bK;
        state.aj ^= state.u;
        state.aj |= state.bs;
        state.aj ^= state.cc;
        state.aj = state.e & ~state.aj;
        // at = (bK | u) ^ cc. ci is rebuilt as (at & ~bs) ^ U, with U = (C & ~bK) ^ u.
        state.at = state.bK;
        state.at |= state.u;
        state.at ^= state.cc;
        state.ci = state.at;
        state.ci &= ~state.bs;
        state.ci ^= state.U;
        state.aR ^= state.at;
        state.aj ^= state.aR;
        state.aR = state.aP;
        state.aR &= ~state.bK;
        state.at = state.aR;
        state.at &= ~state.bs;
        state.at ^= state.F;
        state.aN ^= state.at;
        state.at = state.be;
        state.at &= state.aR;
        state.U = state.aR;
        state.U &= ~state.bs;
        state.cC ^= state.U;
        state.cC &= state.bC;
        state.cC ^= state.cE;
        state.cC &= ~state.am;
        state.aR ^= state.bs;
        state.aR ^= state.be;
        state.cE = state.bK;
        state.cE |= state.cc;
        state.cE ^= state.u;
        state.U = state.bK;
        state.U |= state.u;
        state.U ^= state.K;
        state.U &= ~state.bs;
        state.bV = state.bK;
        state.bV |= state.m;
        state.bV ^= state.u;
        state.bV = state.bs & ~state.bV;
        state.bV ^= state.cc;
        state.bV &= state.e;
        state.aC = state.bK;
        state.aC &= ~state.bs;
        state.aC ^= state.F;
        state.K &= ~state.bK;
        state.K |= state.bs;
        state.K ^= state.cE;
        state.bV ^= state.K;

        // cc, which holds m ^ u here, becomes ((m ^ u) | bK) ^ m.
        state.cc |= state.bK;
        state.cc ^= state.m;

        // U = ((U ^ cc) & e) ^ ci. l receives (U & bu) ^ aj, while aT receives (U | bu) ^ aj. In a
        // lane with U=1, bu=0, aj=0, l receives 0 and aT receives 1.
        state.U ^= state.cc;
        state.U &= state.e;
        state.U ^= state.ci;
        state.ci = state.U;
        state.ci &= state.bu;
        state.ci ^= state.aj;
        state.l ^= state.ci;

        state.U |= state.bu;
        state.U ^= state.aj;
        state.aT ^= state.U;

        // bG still reads the cc computed just above. cc and U are then left as plain functions of
        // bs and bK when the call returns.
        state.bG ^= state.cc;
        state.bG = state.e & ~state.bG;
        state.cc = state.bs;
        state.cc |= state.bK;
        state.U = ~state.bK;
    }
}
