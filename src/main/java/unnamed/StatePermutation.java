/*
 * Runs one fixed, straight-line network of AND, OR, XOR and AND-NOT steps over the integral fields
 * of a single zzbz object, rewriting many of them in place. The object is handed in at
 * construction and kept by reference, so permute changes that zzbz itself and every later read of
 * its fields sees the new values. All input is the field values present when permute starts, and
 * all output is the fields as left when it returns. Many fields serve first as scratch and later
 * as results, so the order of the statements is part of the computation. Only bitwise operators
 * appear, so each bit position is transformed independently of every other.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbz;

/**
 * Mixes the fields of a shared {@link zzbz} state through a fixed sequence of
 * bitwise operations.
 */
public final class StatePermutation implements Permutation {
    /**
     * The zzbz whose fields permute reads and overwrites. It is final and assigned once, so every
     * step of permute works on this one object. The constructor keeps the reference it is given
     * rather than a copy, so updates made here are visible through any other reference to the same
     * zzbz, and calling permute again starts from the values the previous call left behind.
     */
    private final zzbz state;

    /**
     * Stores the reference without checking it. A null is only noticed when permute runs: its
     * first step reads state.zzkc, so a NullPointerException is thrown there before any field has
     * been changed.
     */
    private StatePermutation(zzbz state) {
        this.state = state;
    }

    // The byte arrays are not read or written; only the shared state is updated.
    @Override
    public final void permute(byte[] input, byte[] output) {
        // state is a local alias for this.state. Because the field is final, every later
        // reassignment state = this.state yields the same object, so reads through state and
        // through this.state always see the same fields, including what the step just before
        // wrote. No shifts or additions occur anywhere in the method, so there are no carries
        // between bits, and each bit column of the fields is computed by its own boolean circuit.
        // zzkc, zzks and zzla are only ever read here, never written, so every use of them below
        // sees the values they had on entry.
        zzbz state = this.state;
        // Starts the chain with an AND-NOT: a bit of zznn is 1 only where zzkc has 1 and zzks has
        // 0. For example, zzkc = 1100 and zzks = 1010 give 0100 in the low four bits. This value
        // is consumed by the XOR into zzos right after and is then replaced, so here zznn only
        // acts as scratch.
        state.zznn = state.zzkc & ~this.state.zzks;
        state = this.state;
        state.zzos ^= this.state.zznn;
        state = this.state;
        // zznn is reused. This OR with zzks and the following XOR with zzmy replace the scratch
        // value. Nothing writes zznn again until the step zznn = zzkk & ~zznn, which uses this
        // value as its mask, so any new write to zznn in between would change that result.
        state.zznn = state.zzla | this.state.zzks;
        state = this.state;
        state.zznn ^= this.state.zzmy;
        state = this.state;
        // zzmj takes zzks XOR zzkc, for example 1010 ^ 1100 = 0110. Two values derive from it at
        // once: zzok adds zzla by XOR, and zzly keeps only the bits outside zzla. zzmj is not
        // written again until zzkk is ORed into it much later, so it carries this value across
        // that stretch.
        state.zzmj = state.zzks ^ this.state.zzkc;
        state = this.state;
        state.zzok = state.zzmj ^ this.state.zzla;
        state = this.state;
        state.zzly = state.zzmj & ~this.state.zzla;
        state = this.state;
        // zzoi = zzks & zzkc, for example 1000 for the inputs above. Since neither input changes
        // during permute, the steps below that mask with ~zzoi simplify to known forms over zzkc,
        // zzks and zzla.
        state.zzoi = state.zzks & this.state.zzkc;
        state = this.state;
        // Computing zzoi & ~zzla and then XORing zzoi back in leaves zzoi & zzla. Where zzla is 1
        // the masked term is 0 and the XOR restores zzoi's bit; where zzla is 0 both terms equal
        // zzoi and cancel. With zzoi = 1000 and zzla = 1010 the result is 0000 ^ 1000 = 1000.
        state.zzoj = state.zzoi & ~this.state.zzla;
        state = this.state;
        state.zzoj ^= this.state.zzoi;
        state = this.state;
        // zzpc and zznh both start as zzla | zzoi. zzpc is then XORed with zzmy, while zznh keeps
        // the plain OR until zzkk is ORed into it much later. Because both are taken from inputs
        // that do not change, they stay consistent with each other.
        state.zzpc = state.zzla | this.state.zzoi;
        state = this.state;
        state.zzpc ^= this.state.zzmy;
        state = this.state;
        state.zznh = state.zzla | this.state.zzoi;
        state = this.state;
        // Since zzoi is zzks & zzkc, zzkc & ~zzoi reduces to zzkc & ~zzks, the same value the
        // first step produced. With zzkc = 1100 and zzks = 1010: zzoi = 1000, so zzmz = 0100. zzlo
        // then ORs zzla over it and flips by zzmy.
        state.zzmz = state.zzkc & ~this.state.zzoi;
        state = this.state;
        state.zzlo = state.zzla | this.state.zzmz;
        state = this.state;
        state.zzlo ^= this.state.zzmy;
        state = this.state;
        // zzph and zzny both start as zzoi & ~zzla and differ only in the field XORed in
        // afterwards, zzks for zzph and zzkc for zzny. Both are read again only after zzkk has
        // been updated.
        state.zzph = state.zzoi & ~this.state.zzla;
        state = this.state;
        state.zzph ^= this.state.zzks;
        state = this.state;
        state.zzny = state.zzoi & ~this.state.zzla;
        state = this.state;
        state.zzny ^= this.state.zzkc;
        state = this.state;
        // This block builds the value folded into zzjg. zzmd clears its zzkh bits and flips by
        // zzmu. zzlt is widened by zzkh, flipped by zzmv and then used as a mask, so a bit of zzkx
        // survives only where that zzlt bit is 0. XOR with zzmd gives the final term.
        state.zzmd &= ~this.state.zzkh;
        state = this.state;
        state.zzmd ^= this.state.zzmu;
        state = this.state;
        state.zzlt |= this.state.zzkh;
        state = this.state;
        state.zzlt ^= this.state.zzmv;
        state = this.state;
        state.zzlt = state.zzkx & ~this.state.zzlt;
        state = this.state;
        state.zzlt ^= this.state.zzmd;
        state = this.state;
        // zzjg is updated by XOR rather than assignment, so its old bits carry through wherever
        // the folded value is 0. Many later steps mask with zzjg, and they all read this updated
        // value. zzjg changes once more near the end of the method.
        state.zzjg ^= this.state.zzlt;
        state = this.state;
        // zzlt is reused as scratch. Its previous value has already been folded into zzjg, so
        // overwriting it here does not affect that result.
        state.zzlt = state.zzjz & this.state.zzkh;
        state = this.state;
        state.zzlt ^= this.state.zzjb;
        state = this.state;
        // A cascade of XORs: each field absorbs the one updated just before it, so the new zzlt
        // reaches zzoc, zzlu, zzmg and finally zzjy. Because XOR is linear, flipping one bit of
        // zzlt at this point flips the same bit in all four fields.
        state.zzoc ^= this.state.zzlt;
        state = this.state;
        state.zzlu ^= this.state.zzoc;
        state = this.state;
        state.zzmg ^= this.state.zzlu;
        state = this.state;
        // After this step zzjy is not written again in permute, so every later mask or OR that
        // uses zzjy sees this value.
        state.zzjy ^= this.state.zzmg;
        state = this.state;
        state.zzmg = state.zzjq & ~this.state.zzjy;
        state = this.state;
        // zzlu and zzoc both get zzjy | zzjq. XORing zzjq back into zzoc gives zzjy & ~zzjq,
        // because wherever zzjq is 1 the OR is 1 and the XOR cancels it. With zzjy = 0110 and zzjq
        // = 0011: 0111 ^ 0011 = 0100. zzoc is then narrowed by zzkg and cleared where zzji is set.
        state.zzlu = state.zzjy | this.state.zzjq;
        state = this.state;
        state.zzoc = state.zzjy | this.state.zzjq;
        state = this.state;
        state.zzoc ^= this.state.zzjq;
        state = this.state;
        state.zzoc = state.zzkg & ~this.state.zzoc;
        state = this.state;
        state.zzoc &= ~this.state.zzji;
        state = this.state;
        state.zznb |= this.state.zzjy;
        state = this.state;
        // zznm clears its zzkh bits and flips by zzoy, and that change is passed by XOR into zzob
        // and then into zzle. Every zzle/zzko combination in the following block reads this
        // updated zzle.
        state.zznm &= ~this.state.zzkh;
        state = this.state;
        state.zznm ^= this.state.zzoy;
        state = this.state;
        state.zzob ^= this.state.zznm;
        state = this.state;
        state.zzle ^= this.state.zzob;
        state = this.state;
        // zzob = zzle & zzko holds until zzob is rewritten much later, and many terms below build
        // on it. zznm first takes zzkg & zzob ^ zzob, which is zzob & ~zzkg, and this is XORed
        // into zzmx.
        state.zzob = state.zzle & this.state.zzko;
        state = this.state;
        state.zzoq ^= this.state.zzob;
        state = this.state;
        state.zzoq |= this.state.zzjc;
        state = this.state;
        state.zzoq ^= this.state.zzle;
        state = this.state;
        state.zznm = state.zzkg & this.state.zzob;
        state = this.state;
        state.zznm ^= this.state.zzob;
        state = this.state;
        state.zzmx ^= this.state.zznm;
        state = this.state;
        state.zzmx |= this.state.zzjy;
        state = this.state;
        // zznm = zzko & ~zzob. With zzob = zzle & zzko this is zzko & ~zzle. With zzle = 1100 and
        // zzko = 1010: zzob = 1000, so zznm = 0010. zzmv at the next similar step starts from the
        // same value.
        state.zznm = state.zzko & ~this.state.zzob;
        state = this.state;
        // zzoy and zzlt both start as zzkg & ~zznm. zzoy keeps it for later XORs, while zzlt is
        // immediately used as a mask against zzjc.
        state.zzoy = state.zzkg & ~this.state.zznm;
        state = this.state;
        state.zzlt = state.zzkg & ~this.state.zznm;
        state = this.state;
        state.zzlt = state.zzjc & ~this.state.zzlt;
        state = this.state;
        state.zzmd = state.zznm ^ this.state.zzkg;
        state = this.state;
        state.zzmv = state.zzko & ~this.state.zzle;
        state = this.state;
        state.zzmv = state.zzkg & this.state.zzmv;
        state = this.state;
        state.zzmu = state.zzjc & ~this.state.zzmv;
        state = this.state;
        // zzno absorbs zzle, then zzlv = ((zzno | zzjc) | zzjy) ^ zzno, which equals (zzjc | zzjy)
        // & ~zzno. For example zzno = 1000, zzjc = 0100, zzjy = 1010: the OR is 1110, and XOR with
        // 1000 gives 0110. ORing zzkw then widens it.
        state.zzno ^= this.state.zzle;
        state = this.state;
        state.zzlv = state.zzno | this.state.zzjc;
        state = this.state;
        state.zzlv |= this.state.zzjy;
        state = this.state;
        state.zzlv ^= this.state.zzno;
        state = this.state;
        state.zzlv |= this.state.zzkw;
        state = this.state;
        // zzno is reused as zzkg & zzle. zzld keeps the part outside zzjc, and both are read later
        // in the zzmc chain.
        state.zzno = state.zzkg & this.state.zzle;
        state = this.state;
        state.zzld = state.zzno & ~this.state.zzjc;
        state = this.state;
        state.zznt = state.zzle & ~this.state.zzko;
        state = this.state;
        state.zzox ^= this.state.zznt;
        state = this.state;
        state.zznt = state.zzjc & this.state.zzox;
        state = this.state;
        state.zznt |= this.state.zzjy;
        state = this.state;
        // zzoh = zzle | zzko is XORed into zzln, which passes through zzlt into zzmx. zzmx must
        // take this value before zzlt is overwritten two steps later.
        state.zzoh = state.zzle | this.state.zzko;
        state = this.state;
        state.zzln ^= this.state.zzoh;
        state = this.state;
        state.zzlt ^= this.state.zzln;
        state = this.state;
        state.zzmx ^= this.state.zzlt;
        state = this.state;
        state.zzmu ^= this.state.zzoh;
        state = this.state;
        state.zzmu &= ~this.state.zzjy;
        state = this.state;
        state.zzlt = state.zzjc & ~this.state.zzle;
        state = this.state;
        // zzln is set to zzle XOR zzko, and this is the last write to zzln in permute. The next
        // block reads it many times, through zzmc, zzom, zzoy, zznt and zzon, and all those reads
        // see this same value.
        state.zzln = state.zzle ^ this.state.zzko;
        state = this.state;
        state.zzmc = state.zzkg & this.state.zzln;
        state = this.state;
        state.zzmc ^= this.state.zznm;
        state = this.state;
        // The zzmc chain alternates masks and flips: an AND-NOT with zzjc, XOR with zzno, AND-NOT
        // with zzjy, XOR with zzld, OR with zzkw and finally XOR with zzmx. Each step uses the
        // result of the one before, so reordering them changes the bits folded into zzna.
        state.zzmc = state.zzjc & ~this.state.zzmc;
        state = this.state;
        state.zzmc ^= this.state.zzno;
        state = this.state;
        state.zzmc &= ~this.state.zzjy;
        state = this.state;
        state.zzmc ^= this.state.zzld;
        state = this.state;
        state.zzmc |= this.state.zzkw;
        state = this.state;
        state.zzmc ^= this.state.zzmx;
        state = this.state;
        // zzna is updated here and is not written again in permute. Several later steps clear or
        // widen their values with it, so they all depend on this result.
        state.zzna ^= this.state.zzmc;
        state = this.state;
        state.zzom ^= this.state.zzln;
        state = this.state;
        state.zzom ^= this.state.zzjc;
        state = this.state;
        // zzoy absorbs zzln, is cleared where zzjc is 1, and flips by zzmd. The result goes into
        // zznb. zzoy is then rebuilt twice more from zzln, first for zzmu and then for zznt, so
        // each of those reads sees a different zzoy.
        state.zzoy ^= this.state.zzln;
        state = this.state;
        state.zzoy &= ~this.state.zzjc;
        state = this.state;
        state.zzoy ^= this.state.zzmd;
        state = this.state;
        state.zznb ^= this.state.zzoy;
        state = this.state;
        state.zzoy = state.zzjc & this.state.zzln;
        state = this.state;
        state.zzoy ^= this.state.zzmd;
        state = this.state;
        state.zzmu ^= this.state.zzoy;
        state = this.state;
        state.zzoy = state.zzkg & this.state.zzln;
        state = this.state;
        state.zzoy ^= this.state.zzob;
        state = this.state;
        state.zzoy |= this.state.zzjc;
        state = this.state;
        state.zzoy ^= this.state.zzox;
        state = this.state;
        state.zznt ^= this.state.zzoy;
        state = this.state;
        state.zznt &= ~this.state.zzkw;
        state = this.state;
        state.zznt ^= this.state.zznb;
        state = this.state;
        // zziz is updated from the zznt chain, which by then includes zzoy, zzkw and zznb. zziz is
        // not written again in permute, and it serves as an OR or mask input in many later blocks.
        state.zziz ^= this.state.zznt;
        state = this.state;
        // zznt is rebuilt from zzkg & ~zzln, then flipped and masked by zzoh, zzjc, zzmv, zzjy and
        // zzom. The result reaches zzjn through zzlv, so zzlv must already hold its earlier value.
        state.zznt = state.zzkg & ~this.state.zzln;
        state = this.state;
        state.zznt ^= this.state.zzoh;
        state = this.state;
        state.zznt |= this.state.zzjc;
        state = this.state;
        state.zznt ^= this.state.zzmv;
        state = this.state;
        state.zznt &= ~this.state.zzjy;
        state = this.state;
        state.zznt ^= this.state.zzom;
        state = this.state;
        state.zzlv ^= this.state.zznt;
        state = this.state;
        state.zzjn ^= this.state.zzlv;
        state = this.state;
        state.zzon ^= this.state.zzln;
        state = this.state;
        state.zzlt ^= this.state.zzon;
        state = this.state;
        state.zzlt |= this.state.zzjy;
        state = this.state;
        state.zzlt ^= this.state.zzoq;
        state = this.state;
        state.zzlt |= this.state.zzkw;
        state = this.state;
        state.zzlt ^= this.state.zzmu;
        state = this.state;
        // zzkj absorbs the zzlt chain and is not written again in permute. Many later masks use
        // ~zzkj.
        state.zzkj ^= this.state.zzlt;
        state = this.state;
        // zzlt = zzjf | zzkj is not read or written again until zzlg is XORed into it much later,
        // so it carries this value across that whole stretch.
        state.zzlt = state.zzjf | this.state.zzkj;
        state = this.state;
        // zzlg is widened by zznz and flipped by zzjr, and the result is passed into zzkv. The
        // steps that follow use zzkv as a mask against each field's own old value.
        state.zzlg |= this.state.zznz;
        state = this.state;
        state.zzlg ^= this.state.zzjr;
        state = this.state;
        state.zzkv ^= this.state.zzlg;
        state = this.state;
        state.zzlr &= this.state.zzkv;
        state = this.state;
        state.zzlr ^= this.state.zzns;
        state = this.state;
        // In zzot = zzkv & ~zzot the field's own old value is the mask, so the assignment consumes
        // the previous zzot. For example zzkv = 1110 and zzot = 0100 give 1010. The same form is
        // used for zzoa, zzmo, zznc and zznk.
        state.zzot = state.zzkv & ~this.state.zzot;
        state = this.state;
        state.zzot ^= this.state.zznr;
        state = this.state;
        state.zzot &= ~this.state.zzmh;
        state = this.state;
        state.zzoa = state.zzkv & ~this.state.zzoa;
        state = this.state;
        state.zzoa ^= this.state.zzow;
        state = this.state;
        state.zzmo = state.zzkv & ~this.state.zzmo;
        state = this.state;
        state.zzmo ^= this.state.zznj;
        state = this.state;
        state.zzmo |= this.state.zzmh;
        state = this.state;
        state.zzmo ^= this.state.zzlr;
        state = this.state;
        // zzkk absorbs the zzmo chain built from zzkv, zzmh and zzlr. A large share of the later
        // steps OR or mask with zzkk, so it must be updated before them.
        state.zzkk ^= this.state.zzmo;
        state = this.state;
        state.zzmo = state.zzkk | this.state.zzmy;
        state = this.state;
        state.zzmo ^= this.state.zzpa;
        state = this.state;
        state.zzmo = state.zzjg & ~this.state.zzmo;
        state = this.state;
        state.zzok ^= this.state.zzkk;
        state = this.state;
        state.zzpa = state.zzkk & ~this.state.zzop;
        state = this.state;
        state.zzpa ^= this.state.zzoj;
        state = this.state;
        // (zzpa & zzjg) ^ zzpa equals zzpa & ~zzjg. For example zzpa = 1100 and zzjg = 1010 give
        // 1000 ^ 1100 = 0100. zzli then keeps only the bits where that result is 0.
        state.zzlr = state.zzpa & this.state.zzjg;
        state = this.state;
        state.zzlr ^= this.state.zzpa;
        state = this.state;
        state.zzlr = state.zzli & ~this.state.zzlr;
        state = this.state;
        state.zznh = state.zzkk | this.state.zznh;
        state = this.state;
        state.zznh ^= this.state.zzly;
        state = this.state;
        state.zznh &= this.state.zzjg;
        state = this.state;
        state.zzpc &= ~this.state.zzkk;
        state = this.state;
        state.zzpc ^= this.state.zzmk;
        state = this.state;
        state.zzpc = state.zzjg & ~this.state.zzpc;
        state = this.state;
        state.zznn = state.zzkk & ~this.state.zznn;
        state = this.state;
        state.zznn ^= this.state.zzop;
        state = this.state;
        state.zzpc ^= this.state.zznn;
        state = this.state;
        state.zzpb &= ~this.state.zzkk;
        state = this.state;
        state.zzpb ^= this.state.zzla;
        state = this.state;
        state.zzmo ^= this.state.zzpb;
        state = this.state;
        state.zzmo = state.zzli & this.state.zzmo;
        state = this.state;
        state.zzoj &= ~this.state.zzkk;
        state = this.state;
        state.zzoj ^= this.state.zzoi;
        state = this.state;
        state.zzoj = state.zzjg & ~this.state.zzoj;
        state = this.state;
        state.zzoj ^= this.state.zzok;
        state = this.state;
        state.zzmo ^= this.state.zzoj;
        state = this.state;
        state.zzjb ^= this.state.zzmo;
        state = this.state;
        // zzmo, zzoj and zzpb all start as zzoe | zzjb, while zzok takes zzoe & ~zzjb. zznn =
        // (zzjb | zzoe) ^ zzoe reduces to zzjb & ~zzoe. With zzoe = 1100 and zzjb = 1010: the OR
        // is 1110, zzok = 0100 and zznn = 0010.
        state.zzmo = state.zzoe | this.state.zzjb;
        state = this.state;
        state.zzoj = state.zzoe | this.state.zzjb;
        state = this.state;
        state.zzok = state.zzoe & ~this.state.zzjb;
        state = this.state;
        state.zzpb = state.zzoe | this.state.zzjb;
        state = this.state;
        state.zznn = state.zzjb | this.state.zzoe;
        state = this.state;
        state.zznn ^= this.state.zzoe;
        state = this.state;
        state.zzmy |= this.state.zzkk;
        state = this.state;
        state.zzmy ^= this.state.zzos;
        state = this.state;
        state.zzlo |= this.state.zzkk;
        state = this.state;
        state.zzlo ^= this.state.zzop;
        state = this.state;
        state.zznh ^= this.state.zzlo;
        state = this.state;
        state.zzlo = state.zzju & ~this.state.zzkk;
        state = this.state;
        state.zzop &= ~this.state.zzkk;
        state = this.state;
        state.zzop ^= this.state.zzph;
        state = this.state;
        // zzph = zzkk | zzje feeds both zzos and zzmk through zzju & zzph. Clearing zzje then
        // leaves zzph = zzkk & ~zzje, and this is XORed into zzos before zzkc masks it. zzmk must
        // be read before zzph is narrowed.
        state.zzph = state.zzkk | this.state.zzje;
        state = this.state;
        state.zzos = state.zzju & this.state.zzph;
        state = this.state;
        state.zzmk = state.zzju & this.state.zzph;
        state = this.state;
        state.zzph &= ~this.state.zzje;
        state = this.state;
        state.zzos ^= this.state.zzph;
        state = this.state;
        state.zzos = state.zzkc & ~this.state.zzos;
        state = this.state;
        state.zzph = state.zzju & ~this.state.zzkk;
        state = this.state;
        state.zzpa = state.zzju & this.state.zzkk;
        state = this.state;
        state.zznj = state.zzje & ~this.state.zzkk;
        state = this.state;
        state.zzmk ^= this.state.zznj;
        state = this.state;
        // zzmw = zzmk ^ zzmw uses the old zzmw, and zzmf then masks the result. zzow is built next
        // from zznp and zzkc and XORed into zzmw.
        state.zzmw = state.zzmk ^ this.state.zzmw;
        state = this.state;
        state.zzmw = state.zzmf & this.state.zzmw;
        state = this.state;
        state.zznj = state.zzju & this.state.zznj;
        state = this.state;
        state.zznj = state.zzje ^ this.state.zznj;
        state = this.state;
        state.zzmk = state.zzkk & this.state.zzje;
        state = this.state;
        state.zzpa ^= this.state.zzmk;
        state = this.state;
        state.zzpa = state.zzkc & ~this.state.zzpa;
        state = this.state;
        state.zzpa ^= this.state.zznj;
        state = this.state;
        state.zzow = state.zzju & this.state.zzmk;
        state = this.state;
        state.zzow = state.zzkc & ~this.state.zzow;
        state = this.state;
        state.zzow = state.zznp ^ this.state.zzow;
        state = this.state;
        state.zzmw ^= this.state.zzow;
        state = this.state;
        // zzow must take zzmw | zznq before the next step narrows zzmw to zznq & zzmw. Swapping
        // the two steps would make zzow read the narrowed value.
        state.zzow = state.zzmw | this.state.zznq;
        state = this.state;
        state.zzmw = state.zznq & this.state.zzmw;
        state = this.state;
        state.zznp = state.zzju & ~this.state.zzmk;
        state = this.state;
        state.zznp = state.zzkc & ~this.state.zznp;
        state = this.state;
        state.zznr = state.zzju & ~this.state.zzmk;
        state = this.state;
        state.zznr = state.zzkk ^ this.state.zznr;
        state = this.state;
        state.zzmr ^= this.state.zznr;
        state = this.state;
        state.zzmr = state.zzmf & ~this.state.zzmr;
        state = this.state;
        state.zzph ^= this.state.zzmk;
        state = this.state;
        state.zznr = state.zzkc & this.state.zzph;
        state = this.state;
        state.zznr ^= this.state.zznj;
        state = this.state;
        state.zznr = state.zzmf & ~this.state.zznr;
        state = this.state;
        state.zzph = state.zzkc & this.state.zzph;
        state = this.state;
        state.zzmk = state.zzje & ~this.state.zzmk;
        state = this.state;
        state.zzlo ^= this.state.zzmk;
        state = this.state;
        state.zzph ^= this.state.zzlo;
        state = this.state;
        state.zzph = state.zzmf & ~this.state.zzph;
        state = this.state;
        state.zzph ^= this.state.zzpa;
        state = this.state;
        state.zzmk = state.zzju & ~this.state.zzmk;
        state = this.state;
        state.zzmk ^= this.state.zzkk;
        state = this.state;
        state.zzos ^= this.state.zzmk;
        state = this.state;
        state.zzmr ^= this.state.zzos;
        state = this.state;
        // zzos is rebuilt from zzmr | zznq, then flipped by zzph and zzkv. zzpb then keeps only
        // the zzos bits outside its own old value.
        state.zzos = state.zzmr | this.state.zznq;
        state = this.state;
        state.zzos ^= this.state.zzph;
        state = this.state;
        state.zzos ^= this.state.zzkv;
        state = this.state;
        state.zzpb = state.zzos & ~this.state.zzpb;
        state = this.state;
        state.zzmr = state.zznq & this.state.zzmr;
        state = this.state;
        state.zzmr ^= this.state.zzph;
        state = this.state;
        // zzkh absorbs this result and is not written again in permute. Many later steps mask with
        // zzkh, starting with zzmr = zznn & ~zzkh right after.
        state.zzkh ^= this.state.zzmr;
        state = this.state;
        state.zzmr = state.zznn & ~this.state.zzkh;
        state = this.state;
        state.zznp ^= this.state.zzmk;
        state = this.state;
        state.zznr ^= this.state.zznp;
        state = this.state;
        state.zzmw ^= this.state.zznr;
        state = this.state;
        // zzkz and zzlj each take one branch of the zznr chain: zzmw ^ zznr goes to zzkz, and zzow
        // ^ zznr goes to zzlj.
        state.zzkz ^= this.state.zzmw;
        state = this.state;
        state.zzow ^= this.state.zznr;
        state = this.state;
        state.zzlj ^= this.state.zzow;
        state = this.state;
        // (zzlj & ~zziz) ^ zziz equals zzlj | zziz. For example zzlj = 1100 and zziz = 1010 give
        // 0100 ^ 1010 = 1110. zznr then takes the AND of the same pair.
        state.zzow = state.zzlj & ~this.state.zziz;
        state = this.state;
        state.zzow ^= this.state.zziz;
        state = this.state;
        state.zznr = state.zzlj & this.state.zziz;
        state = this.state;
        state.zzmj |= this.state.zzkk;
        state = this.state;
        state.zzmj ^= this.state.zzny;
        state = this.state;
        state.zzmj = state.zzjg & ~this.state.zzmj;
        state = this.state;
        state.zzmj ^= this.state.zzop;
        state = this.state;
        state.zzlr ^= this.state.zzmj;
        state = this.state;
        // zzjv absorbs zzlr after zzlr has combined the zzpa term with the zzmj chain. zzjv is not
        // written again afterwards.
        state.zzjv ^= this.state.zzlr;
        state = this.state;
        state.zzmt |= this.state.zzkk;
        state = this.state;
        state.zzmt ^= this.state.zzly;
        state = this.state;
        state.zzmt = state.zzjg & ~this.state.zzmt;
        state = this.state;
        state.zzmt ^= this.state.zzmz;
        state = this.state;
        state.zzmt = state.zzli & ~this.state.zzmt;
        state = this.state;
        state.zzmt ^= this.state.zznh;
        state = this.state;
        state.zzjd ^= this.state.zzmt;
        state = this.state;
        // With zzjd freshly updated, the steps here take every two-input mix of zzjd and zzjt.
        // zznh and zzlr both end up as zzjt & ~zzjd, and zzmw ends up equal to zzmz. With zzjd =
        // 1100 and zzjt = 1010: zzmt = 1000, zznh = 0010, zzmz = 0100, zzop = 0110 and zzny =
        // 1110.
        state.zzmt = state.zzjd & this.state.zzjt;
        state = this.state;
        state.zznh = state.zzjt & ~this.state.zzmt;
        state = this.state;
        state.zzmz = state.zzjd & ~this.state.zzjt;
        state = this.state;
        state.zzly = state.zzmz & ~this.state.zzkj;
        state = this.state;
        state.zzlr = state.zzjt & ~this.state.zzjd;
        state = this.state;
        state.zzmj = state.zzkj & this.state.zzlr;
        state = this.state;
        state.zzop = state.zzjd ^ this.state.zzjt;
        state = this.state;
        state.zzny = state.zzjt | this.state.zzjd;
        state = this.state;
        state.zzmw = state.zzny & ~this.state.zzjt;
        state = this.state;
        state.zzoi |= this.state.zzkk;
        state = this.state;
        state.zzoi ^= this.state.zzni;
        state = this.state;
        state.zzoi &= this.state.zzjg;
        state = this.state;
        state.zzoi ^= this.state.zzmy;
        state = this.state;
        state.zzoi &= this.state.zzli;
        state = this.state;
        state.zzoi ^= this.state.zzpc;
        state = this.state;
        // zzjp absorbs the zzoi chain, which widens by zzkk, flips by zzni, masks with zzjg, flips
        // by zzmy, masks with zzli and flips by zzpc.
        state.zzjp ^= this.state.zzoi;
        state = this.state;
        state.zznc = state.zzkv & ~this.state.zznc;
        state = this.state;
        state.zznc ^= this.state.zzjm;
        state = this.state;
        state.zznc |= this.state.zzmh;
        state = this.state;
        state.zzng &= this.state.zzkv;
        state = this.state;
        state.zzng ^= this.state.zznf;
        state = this.state;
        state.zzot ^= this.state.zzng;
        state = this.state;
        // zzjo is updated and then combined with zzkm, zzke, zzli and zzjw in the block below.
        // zzls is flipped by (zzjo ^ zzkm) & zzke ^ zzou before zzou is reused.
        state.zzjo ^= this.state.zzot;
        state = this.state;
        state.zzot = state.zzjo ^ this.state.zzkm;
        state = this.state;
        state.zzng = state.zzot & this.state.zzke;
        state = this.state;
        state.zzng ^= this.state.zzou;
        state = this.state;
        state.zzls ^= this.state.zzng;
        state = this.state;
        state.zzng = state.zzjo & ~this.state.zzli;
        state = this.state;
        // zzng = zzjo & ~zzli, so zzli | zzng equals zzli | zzjo. zznf = (zzng & ~zzkm) ^ zzng
        // leaves zzng & zzkm. With zzjo = 1100 and zzli = 1010: zzng = 0100, and zzou = 1110
        // before the zzkm bits are cleared.
        state.zzou = state.zzli | this.state.zzng;
        state = this.state;
        state.zzou &= ~this.state.zzkm;
        state = this.state;
        state.zznf = state.zzng & ~this.state.zzkm;
        state = this.state;
        state.zznf ^= this.state.zzng;
        state = this.state;
        state.zznf &= this.state.zzke;
        state = this.state;
        state.zzjm = state.zzng ^ this.state.zzkm;
        state = this.state;
        state.zzjm = state.zzke & this.state.zzjm;
        state = this.state;
        state.zzng |= this.state.zzkm;
        state = this.state;
        state.zzoi = state.zzjo ^ this.state.zzli;
        state = this.state;
        state.zzof ^= this.state.zzoi;
        state = this.state;
        state.zzpc = state.zzjo & ~this.state.zzkm;
        state = this.state;
        state.zzlp ^= this.state.zzpc;
        state = this.state;
        state.zzlp &= ~this.state.zzjw;
        state = this.state;
        state.zzpc = state.zzjo & ~this.state.zzkm;
        state = this.state;
        state.zzpc ^= this.state.zzoi;
        state = this.state;
        state.zzpc &= this.state.zzke;
        state = this.state;
        state.zzpc ^= this.state.zzou;
        state = this.state;
        state.zzpc |= this.state.zzjw;
        state = this.state;
        state.zzou = state.zzjo | this.state.zzli;
        state = this.state;
        state.zzmy = state.zzke & ~this.state.zzou;
        state = this.state;
        state.zzmy ^= this.state.zzot;
        state = this.state;
        state.zzma ^= this.state.zzmy;
        state = this.state;
        state.zzou |= this.state.zzkm;
        state = this.state;
        state.zzou ^= this.state.zzjo;
        state = this.state;
        // zzmy = zzli & ~zzjo, so zzli & ~zzmy equals zzli & zzjo. For example zzli = 1010 and
        // zzjo = 1100 give zzmy = 0010 and zzot = 1000.
        state.zzmy = state.zzli & ~this.state.zzjo;
        state = this.state;
        state.zzot = state.zzli & ~this.state.zzmy;
        state = this.state;
        state.zzot |= this.state.zzkm;
        state = this.state;
        state.zzot ^= this.state.zzmy;
        state = this.state;
        state.zzot = state.zzke & this.state.zzot;
        state = this.state;
        state.zzot ^= this.state.zzoi;
        state = this.state;
        state.zzpd ^= this.state.zzot;
        state = this.state;
        state.zzlx ^= this.state.zzmy;
        state = this.state;
        state.zzlx &= ~this.state.zzjw;
        state = this.state;
        state.zzlx ^= this.state.zznf;
        state = this.state;
        state.zzlx = state.zzjg & ~this.state.zzlx;
        state = this.state;
        state.zzlx ^= this.state.zzma;
        state = this.state;
        // zzkf absorbs the zzlx chain. The steps after it derive every two-input mix of zzkf and
        // zzjp: zzma and zzot both end up as zzkf & zzjp, and zzmk equals zzni, which is zzjp |
        // zzkf. With zzkf = 1100 and zzjp = 1010: zzlx = 0100, zzma = 1000, zznp = 0010, zzmk =
        // 1110 and zzph = 0110.
        state.zzkf ^= this.state.zzlx;
        state = this.state;
        state.zzlx = state.zzkf & ~this.state.zzjp;
        state = this.state;
        state.zzma = state.zzkf & ~this.state.zzlx;
        state = this.state;
        state.zznf = state.zziz | this.state.zzkf;
        state = this.state;
        state.zzot = state.zzkf & this.state.zzjp;
        state = this.state;
        state.zzoi = state.zzot & this.state.zziz;
        state = this.state;
        state.zzni = state.zzjp | this.state.zzkf;
        state = this.state;
        state.zznp = state.zzjp & ~this.state.zzkf;
        state = this.state;
        state.zzmk = state.zznp | this.state.zzkf;
        state = this.state;
        state.zzph = state.zzjp ^ this.state.zzkf;
        state = this.state;
        state.zzpa = state.zziz | this.state.zzph;
        state = this.state;
        state.zzmy |= this.state.zzkm;
        state = this.state;
        state.zzjm ^= this.state.zzmy;
        state = this.state;
        state.zzol = state.zzjm ^ this.state.zzol;
        state = this.state;
        state.zzol = state.zzjg & this.state.zzol;
        state = this.state;
        state.zzol ^= this.state.zzpd;
        state = this.state;
        // zzkx = zzol ^ zzkx folds in the zzol chain. zzkx later masks several terms in the zzjz
        // block.
        state.zzkx = state.zzol ^ this.state.zzkx;
        state = this.state;
        state.zzol = state.zzjo & this.state.zzli;
        state = this.state;
        state.zzng ^= this.state.zzol;
        state = this.state;
        state.zzng = state.zzke | this.state.zzng;
        state = this.state;
        state.zzng ^= this.state.zznx;
        state = this.state;
        state.zzmp ^= this.state.zzng;
        state = this.state;
        state.zzmp &= this.state.zzjg;
        state = this.state;
        state.zzmp ^= this.state.zzls;
        state = this.state;
        // zzkb is updated, and the steps after it mix it with zzjf and zzkj. zzpd and zznx both
        // end up as zzjf & ~zzkb & ~zzkj, while zzjm keeps zzjf & ~zzkb without the zzkj mask.
        state.zzkb ^= this.state.zzmp;
        state = this.state;
        state.zzmp = state.zzkb | this.state.zzjf;
        state = this.state;
        state.zzmp = state.zzkj & ~this.state.zzmp;
        state = this.state;
        state.zzls = state.zzkb | this.state.zzkj;
        state = this.state;
        state.zzng = state.zzkb | this.state.zzjf;
        state = this.state;
        state.zznx = state.zzjf & ~this.state.zzkb;
        state = this.state;
        state.zzpd = state.zznx & ~this.state.zzkj;
        state = this.state;
        state.zznx &= ~this.state.zzkj;
        state = this.state;
        state.zzjm = state.zzjf & ~this.state.zzkb;
        state = this.state;
        state.zzol &= ~this.state.zzkm;
        state = this.state;
        state.zzmy = state.zzol & this.state.zzke;
        state = this.state;
        state.zzmy ^= this.state.zzof;
        state = this.state;
        state.zzlp ^= this.state.zzmy;
        state = this.state;
        state.zzlp = state.zzjg & ~this.state.zzlp;
        state = this.state;
        state.zzol = state.zzke & ~this.state.zzol;
        state = this.state;
        state.zzol ^= this.state.zzou;
        state = this.state;
        state.zzpc ^= this.state.zzol;
        state = this.state;
        state.zzlp ^= this.state.zzpc;
        state = this.state;
        // zzlb absorbs the zzlp chain, and zzlp is then reused as zzlb & ~zziz.
        state.zzlb ^= this.state.zzlp;
        state = this.state;
        state.zzlp = state.zzlb & ~this.state.zziz;
        state = this.state;
        state.zznk = state.zzkv & ~this.state.zznk;
        state = this.state;
        state.zznk ^= this.state.zzmq;
        state = this.state;
        state.zznc ^= this.state.zznk;
        state = this.state;
        // zzjs absorbs zznc, and the block below mixes it with zzjk, zzki, zzmm, zzmn, zznl, zzod
        // and zzle. That block feeds zznd, zzkp, zzkl and zzjx.
        state.zzjs ^= this.state.zznc;
        state = this.state;
        state.zznc = state.zzjc & ~this.state.zzjs;
        state = this.state;
        state.zznc ^= this.state.zzod;
        state = this.state;
        state.zznc &= ~this.state.zzjk;
        state = this.state;
        state.zzpf |= this.state.zzjs;
        state = this.state;
        state.zzpf ^= this.state.zzmm;
        state = this.state;
        state.zzpf ^= this.state.zzjk;
        state = this.state;
        state.zznk = state.zzmn & ~this.state.zzjs;
        state = this.state;
        state.zznk ^= this.state.zznl;
        state = this.state;
        state.zzmq = state.zzjs | this.state.zzmm;
        state = this.state;
        state.zzmq ^= this.state.zzjc;
        state = this.state;
        state.zznd ^= this.state.zzmq;
        state = this.state;
        state.zzmq = state.zzki & ~this.state.zzjs;
        state = this.state;
        state.zzmq ^= this.state.zzmn;
        state = this.state;
        state.zzmq &= this.state.zzjk;
        state = this.state;
        state.zzpc = state.zzjs | this.state.zzki;
        state = this.state;
        state.zzpc ^= this.state.zzmm;
        state = this.state;
        state.zzpc |= this.state.zzjk;
        state = this.state;
        state.zzol = state.zzjs | this.state.zzki;
        state = this.state;
        state.zzou = state.zznl ^ this.state.zzjs;
        state = this.state;
        state.zzou = state.zzjk & ~this.state.zzou;
        state = this.state;
        state.zzou ^= this.state.zzol;
        state = this.state;
        state.zzou |= this.state.zzle;
        state = this.state;
        state.zzol = state.zzjc & ~this.state.zzjs;
        state = this.state;
        state.zzol |= this.state.zzjk;
        state = this.state;
        // (zzod & ~zzjs) ^ zzod equals zzod & zzjs. The result is XORed into zznv, zznc, zzmq and
        // zzpe before zzmy is rebuilt as zzjk | zzjs.
        state.zzmy = state.zzod & ~this.state.zzjs;
        state = this.state;
        state.zzmy ^= this.state.zzod;
        state = this.state;
        state.zznv ^= this.state.zzmy;
        state = this.state;
        state.zznv |= this.state.zzle;
        state = this.state;
        state.zznc ^= this.state.zzmy;
        state = this.state;
        state.zznc |= this.state.zzle;
        state = this.state;
        state.zzmq ^= this.state.zzmy;
        state = this.state;
        state.zzmq &= ~this.state.zzle;
        state = this.state;
        state.zzmq ^= this.state.zzjs;
        state = this.state;
        state.zzmq = state.zzka & ~this.state.zzmq;
        state = this.state;
        state.zzpe ^= this.state.zzmy;
        state = this.state;
        state.zzmy = state.zzjk | this.state.zzjs;
        state = this.state;
        state.zzou ^= this.state.zzmy;
        state = this.state;
        state.zzou = state.zzka & ~this.state.zzou;
        state = this.state;
        state.zzmy = state.zznl & ~this.state.zzjs;
        state = this.state;
        state.zzmy ^= this.state.zzki;
        state = this.state;
        state.zzmy &= this.state.zzjk;
        state = this.state;
        state.zzmy ^= this.state.zzki;
        state = this.state;
        state.zzmy |= this.state.zzle;
        state = this.state;
        state.zzof = state.zzjs | this.state.zzmm;
        state = this.state;
        state.zzod &= ~this.state.zzjs;
        state = this.state;
        state.zzod ^= this.state.zzmn;
        state = this.state;
        state.zzlw ^= this.state.zzod;
        state = this.state;
        state.zzlw &= ~this.state.zzle;
        state = this.state;
        state.zzlw ^= this.state.zzpf;
        state = this.state;
        state.zzpf = state.zznu & ~this.state.zzjs;
        state = this.state;
        state.zzpf ^= this.state.zzjc;
        state = this.state;
        state.zzpf &= this.state.zzjk;
        state = this.state;
        state.zzpf ^= this.state.zzof;
        state = this.state;
        state.zznv ^= this.state.zzpf;
        state = this.state;
        state.zznl &= ~this.state.zzjs;
        state = this.state;
        state.zznl ^= this.state.zzmm;
        state = this.state;
        state.zzmm = state.zzjk & ~this.state.zznl;
        state = this.state;
        state.zzmm ^= this.state.zznk;
        state = this.state;
        state.zzmy ^= this.state.zzmm;
        state = this.state;
        state.zzou ^= this.state.zzmy;
        state = this.state;
        state.zzkp ^= this.state.zzou;
        state = this.state;
        state.zzol ^= this.state.zznl;
        state = this.state;
        state.zznc ^= this.state.zzol;
        state = this.state;
        state.zzmq ^= this.state.zznc;
        state = this.state;
        state.zzkl ^= this.state.zzmq;
        state = this.state;
        state.zzpg |= this.state.zzjs;
        state = this.state;
        state.zzpg ^= this.state.zznu;
        state = this.state;
        state.zzpc ^= this.state.zzpg;
        state = this.state;
        state.zzpc &= ~this.state.zzle;
        state = this.state;
        state.zzpc ^= this.state.zzpe;
        state = this.state;
        state.zzpc = state.zzka & ~this.state.zzpc;
        state = this.state;
        state.zzpc ^= this.state.zznv;
        state = this.state;
        // zzjx is updated and is not written again in permute. The long block after it mixes zzjx
        // with zzjb, zzoe, zzos, zzkf and zziz, and that block builds the terms later folded into
        // zzko, zzka, zzke and zzmf.
        state.zzjx ^= this.state.zzpc;
        state = this.state;
        state.zzpc = state.zzjb | this.state.zzjx;
        state = this.state;
        state.zzmo ^= this.state.zzpc;
        state = this.state;
        state.zzpb ^= this.state.zzmo;
        state = this.state;
        state.zzpb = state.zzkf & ~this.state.zzpb;
        state = this.state;
        state.zzpc |= this.state.zzoe;
        state = this.state;
        state.zzpc |= this.state.zzos;
        state = this.state;
        state.zzmk = state.zzjx & this.state.zzmk;
        state = this.state;
        state.zzmk ^= this.state.zzkf;
        state = this.state;
        state.zznv = state.zzoe | this.state.zzjx;
        state = this.state;
        state.zzpe = state.zzjx & this.state.zznp;
        state = this.state;
        state.zznu = state.zzjb ^ this.state.zzjx;
        state = this.state;
        state.zzmq = state.zzos | this.state.zznu;
        state = this.state;
        // zznu = zzjb ^ zzjx is the basis for zznc, zzol and zznl. zznc and zznl both start as
        // zznu & ~zzoe, but zznc is then flipped by zzjb.
        state.zznc = state.zznu & ~this.state.zzoe;
        state = this.state;
        state.zznc ^= this.state.zzjb;
        state = this.state;
        state.zzol = state.zznu ^ this.state.zzoe;
        state = this.state;
        state.zznl = state.zznu & ~this.state.zzoe;
        state = this.state;
        state.zzou = state.zzjx & this.state.zzkf;
        state = this.state;
        state.zzou |= this.state.zziz;
        state = this.state;
        state.zzou ^= this.state.zzmk;
        state = this.state;
        state.zzmk = state.zzjb & ~this.state.zzjx;
        state = this.state;
        state.zzmy = state.zzmk & ~this.state.zzoe;
        state = this.state;
        state.zzmy &= ~this.state.zzos;
        state = this.state;
        state.zzpc ^= this.state.zzmk;
        state = this.state;
        state.zzpc = state.zzkf & ~this.state.zzpc;
        state = this.state;
        state.zzmm = state.zzmk | this.state.zzjx;
        state = this.state;
        state.zznk = state.zzmm ^ this.state.zzoe;
        state = this.state;
        state.zzmy ^= this.state.zznk;
        state = this.state;
        state.zzmk &= ~this.state.zzos;
        state = this.state;
        state.zzmk ^= this.state.zzmo;
        state = this.state;
        state.zzmk = state.zzkf & this.state.zzmk;
        state = this.state;
        state.zzmk ^= this.state.zzmy;
        state = this.state;
        state.zzmy = state.zzjx & this.state.zzjb;
        state = this.state;
        state.zzmo = state.zzmy & ~this.state.zzos;
        state = this.state;
        state.zzmo ^= this.state.zznc;
        state = this.state;
        state.zzmo = state.zzkf & ~this.state.zzmo;
        state = this.state;
        state.zznk = state.zzmy & ~this.state.zzoe;
        state = this.state;
        // (zzmy & ~zzoe) ^ zzmy equals zzmy & zzoe. This is XORed into zzmq before zzkf masks it,
        // and then zzos is cleared from zznk and zznv is XORed in.
        state.zznk ^= this.state.zzmy;
        state = this.state;
        state.zzmq ^= this.state.zznk;
        state = this.state;
        state.zzmq = state.zzkf & ~this.state.zzmq;
        state = this.state;
        state.zznk &= ~this.state.zzos;
        state = this.state;
        state.zznk ^= this.state.zznv;
        state = this.state;
        state.zzmo ^= this.state.zznk;
        state = this.state;
        state.zzmy |= this.state.zzos;
        state = this.state;
        state.zzmy ^= this.state.zzol;
        state = this.state;
        state.zzpc ^= this.state.zzmy;
        state = this.state;
        state.zzmy = state.zzph ^ this.state.zzjx;
        state = this.state;
        state.zzol = state.zzjx & ~this.state.zznp;
        state = this.state;
        state.zzol ^= this.state.zzot;
        state = this.state;
        state.zznk = state.zzjx & this.state.zzot;
        state = this.state;
        state.zzpa ^= this.state.zznk;
        state = this.state;
        state.zznk = state.zzjx & ~this.state.zzoe;
        state = this.state;
        state.zzoj = state.zzjx ^ this.state.zzoj;
        state = this.state;
        state.zznv = state.zzos & ~this.state.zzoj;
        state = this.state;
        state.zznv ^= this.state.zznc;
        state = this.state;
        state.zzmq ^= this.state.zznv;
        state = this.state;
        state.zznv = state.zzjx & ~this.state.zzph;
        state = this.state;
        // (zzjx & ~zzph) ^ zzph equals zzjx | zzph. For example zzjx = 1100 and zzph = 1010 give
        // 0100 ^ 1010 = 1110.
        state.zznv ^= this.state.zzph;
        state = this.state;
        state.zzni = state.zzjx & ~this.state.zzni;
        state = this.state;
        state.zzni ^= this.state.zznp;
        state = this.state;
        state.zznc = state.zzjx & ~this.state.zzjb;
        state = this.state;
        state.zzpf = state.zzjx & ~this.state.zznc;
        state = this.state;
        state.zzof = state.zzoe | this.state.zzpf;
        state = this.state;
        state.zzof ^= this.state.zznu;
        state = this.state;
        state.zzof &= ~this.state.zzos;
        state = this.state;
        state.zzof ^= this.state.zzoj;
        state = this.state;
        state.zzpb ^= this.state.zzof;
        state = this.state;
        state.zznl ^= this.state.zzpf;
        state = this.state;
        state.zznk ^= this.state.zzpf;
        state = this.state;
        state.zzpf = state.zznc & ~this.state.zzoe;
        state = this.state;
        // (zznc & ~zzoe) ^ zznc leaves zznc & zzoe, and two steps later (zzoe | zznc) ^ zznc
        // leaves zzoe & ~zznc. These feed zzof and zzoj.
        state.zzpf ^= this.state.zznc;
        state = this.state;
        state.zzof = state.zzkf & ~this.state.zzpf;
        state = this.state;
        state.zzoj = state.zzoe | this.state.zznc;
        state = this.state;
        state.zzoj ^= this.state.zznc;
        state = this.state;
        state.zzoj = state.zzos & ~this.state.zzoj;
        state = this.state;
        state.zzoj ^= this.state.zznu;
        state = this.state;
        state.zzof ^= this.state.zzoj;
        state = this.state;
        state.zzoj = state.zzos | this.state.zznc;
        state = this.state;
        state.zzoj ^= this.state.zznk;
        state = this.state;
        state.zzoj = state.zzkf & this.state.zzoj;
        state = this.state;
        state.zzoj ^= this.state.zzpf;
        state = this.state;
        state.zznc = state.zzoe | this.state.zznc;
        state = this.state;
        state.zznc ^= this.state.zzmm;
        state = this.state;
        state.zznc = state.zzos | this.state.zznc;
        state = this.state;
        state.zznc ^= this.state.zznl;
        state = this.state;
        state.zznc ^= this.state.zzkf;
        state = this.state;
        state.zznl = state.zzjx & ~this.state.zzlx;
        state = this.state;
        state.zznl ^= this.state.zzma;
        state = this.state;
        state.zzmm = state.zziz | this.state.zznl;
        state = this.state;
        state.zzmm ^= this.state.zzni;
        state = this.state;
        state.zznl = state.zziz | this.state.zznl;
        state = this.state;
        state.zznl ^= this.state.zzlx;
        state = this.state;
        state.zzni = state.zzjx & ~this.state.zzkf;
        state = this.state;
        state.zzni ^= this.state.zznp;
        state = this.state;
        state.zzni = state.zziz | this.state.zzni;
        state = this.state;
        state.zzni ^= this.state.zzol;
        state = this.state;
        state.zzma = state.zzjx & ~this.state.zzma;
        state = this.state;
        state.zzma ^= this.state.zzph;
        state = this.state;
        state.zzma = state.zziz | this.state.zzma;
        state = this.state;
        state.zzma ^= this.state.zzpe;
        state = this.state;
        state.zzpe = state.zzjx & ~this.state.zzkf;
        state = this.state;
        // (zzjx & ~zzkf) ^ zzkf equals zzjx | zzkf. zzph then keeps the part outside zziz and
        // flips by zzjx, while zzpe widens by zziz.
        state.zzpe ^= this.state.zzkf;
        state = this.state;
        state.zzph = state.zzpe & ~this.state.zziz;
        state = this.state;
        state.zzph ^= this.state.zzjx;
        state = this.state;
        state.zzpe = state.zziz | this.state.zzpe;
        state = this.state;
        state.zzlx = state.zzjx & this.state.zzlx;
        state = this.state;
        state.zzlx ^= this.state.zzkf;
        state = this.state;
        state.zzpe ^= this.state.zzlx;
        state = this.state;
        state.zzol = state.zziz | this.state.zzlx;
        state = this.state;
        state.zzol ^= this.state.zzmy;
        state = this.state;
        state.zznp = state.zzjx & ~this.state.zzkf;
        state = this.state;
        state.zznp = state.zziz | this.state.zznp;
        state = this.state;
        state.zznp ^= this.state.zznv;
        state = this.state;
        state.zzot = state.zzjx & this.state.zzot;
        state = this.state;
        state.zzot ^= this.state.zzjp;
        state = this.state;
        state.zzot &= this.state.zziz;
        state = this.state;
        state.zzot ^= this.state.zzmy;
        state = this.state;
        state.zzmi ^= this.state.zzpg;
        state = this.state;
        state.zzmi |= this.state.zzle;
        state = this.state;
        state.zzmi ^= this.state.zznd;
        state = this.state;
        state.zzmi &= this.state.zzka;
        state = this.state;
        state.zzmi ^= this.state.zzlw;
        state = this.state;
        // zzkr absorbs the zzmi chain. The steps after it mix zzkr with zzjf, zzkb and zzkj, and
        // they feed zzls, zzng, zzpd, zzlt and zzlg.
        state.zzkr ^= this.state.zzmi;
        state = this.state;
        state.zzmi = state.zzkr & ~this.state.zzjf;
        state = this.state;
        state.zzlw = state.zzjf & ~this.state.zzkr;
        state = this.state;
        // (zzlw & ~zzkb) ^ zzlw leaves zzlw & zzkb, which is then cleared where zzkj is 1 to give
        // zznd.
        state.zznd = state.zzlw & ~this.state.zzkb;
        state = this.state;
        state.zznd ^= this.state.zzlw;
        state = this.state;
        state.zznd &= ~this.state.zzkj;
        state = this.state;
        state.zzlw &= ~this.state.zzkb;
        state = this.state;
        state.zzlw ^= this.state.zzmi;
        state = this.state;
        state.zzpg = state.zzlw & ~this.state.zzkj;
        state = this.state;
        state.zzlw &= ~this.state.zzkj;
        state = this.state;
        state.zzmy = state.zzkr ^ this.state.zzjf;
        state = this.state;
        state.zznv = state.zzmy & ~this.state.zzkb;
        state = this.state;
        state.zzpf = state.zzkr & this.state.zzjf;
        state = this.state;
        state.zznk = state.zzjf & ~this.state.zzpf;
        state = this.state;
        state.zzls ^= this.state.zznk;
        state = this.state;
        state.zznu = state.zzkb | this.state.zznk;
        state = this.state;
        state.zznu ^= this.state.zzmi;
        state = this.state;
        state.zznu ^= this.state.zzkj;
        state = this.state;
        state.zzng ^= this.state.zznk;
        state = this.state;
        state.zzod = state.zzng & ~this.state.zzkj;
        state = this.state;
        state.zzlw = state.zzng ^ this.state.zzlw;
        state = this.state;
        state.zzjm ^= this.state.zzpf;
        state = this.state;
        state.zzpd ^= this.state.zzjm;
        state = this.state;
        state.zzmn = state.zzpf & ~this.state.zzkb;
        state = this.state;
        state.zzmn &= ~this.state.zzkj;
        state = this.state;
        state.zzmn ^= this.state.zznk;
        state = this.state;
        state.zznk = state.zzkb | this.state.zzpf;
        state = this.state;
        state.zzlo = state.zzjf | this.state.zzkr;
        state = this.state;
        state.zznj = state.zzlo & ~this.state.zzkb;
        state = this.state;
        state.zzns = state.zzkb | this.state.zzlo;
        state = this.state;
        // (zzkb | zzlo) ^ zzlo equals zzkb & ~zzlo, and XOR with zzkj gives zzns.
        state.zzns ^= this.state.zzlo;
        state = this.state;
        state.zzns ^= this.state.zzkj;
        state = this.state;
        state.zzlg = state.zzkb | this.state.zzlo;
        state = this.state;
        state.zzlg ^= this.state.zzmi;
        state = this.state;
        state.zzlt ^= this.state.zzlg;
        state = this.state;
        state.zzlg = state.zzlo & ~this.state.zzkb;
        state = this.state;
        state.zzlg ^= this.state.zzpf;
        state = this.state;
        state.zzlg &= ~this.state.zzkj;
        state = this.state;
        state.zzmi = state.zzlo & ~this.state.zzjf;
        state = this.state;
        state.zzpg ^= this.state.zzmi;
        state = this.state;
        state.zznv ^= this.state.zzmi;
        state = this.state;
        state.zznx ^= this.state.zznv;
        state = this.state;
        state.zznv = state.zzkj & ~this.state.zznv;
        state = this.state;
        state.zznv ^= this.state.zzng;
        state = this.state;
        state.zzng = state.zzkb | this.state.zzmi;
        state = this.state;
        state.zzng ^= this.state.zzpf;
        state = this.state;
        state.zzod ^= this.state.zzng;
        state = this.state;
        state.zznj ^= this.state.zzmi;
        state = this.state;
        state.zznj |= this.state.zzkj;
        state = this.state;
        state.zznj ^= this.state.zzjm;
        state = this.state;
        state.zzlo = state.zzkb | this.state.zzlo;
        state = this.state;
        state.zzlo ^= this.state.zzmy;
        state = this.state;
        state.zzlg ^= this.state.zzlo;
        state = this.state;
        // zzkv is rebuilt from zzlz & zzkv ^ zzlq. zzmh then widens by it and flips by zzoa before
        // being folded into zzja.
        state.zzkv = state.zzlz & this.state.zzkv;
        state = this.state;
        state.zzkv ^= this.state.zzlq;
        state = this.state;
        state.zzmh |= this.state.zzkv;
        state = this.state;
        state.zzmh ^= this.state.zzoa;
        state = this.state;
        state.zzja ^= this.state.zzmh;
        state = this.state;
        // zzmh = zzjq & zzja, so zzjq & ~zzmh reduces to zzjq & ~zzja. With zzjq = 1100 and zzja =
        // 1010: zzmh = 1000 and zzoa = 0100.
        state.zzmh = state.zzjq & this.state.zzja;
        state = this.state;
        state.zzoa = state.zzjq & ~this.state.zzmh;
        state = this.state;
        state.zzoa |= this.state.zzjy;
        state = this.state;
        state.zzoa = state.zzkg & this.state.zzoa;
        state = this.state;
        state.zzlu ^= this.state.zzmh;
        state = this.state;
        state.zzlu = state.zzkg & ~this.state.zzlu;
        state = this.state;
        state.zzoc ^= this.state.zzlu;
        state = this.state;
        state.zzoc |= this.state.zzlk;
        state = this.state;
        state.zzlu = state.zzmh & ~this.state.zzjy;
        state = this.state;
        // (zzmh & ~zzjy) ^ zzmh leaves zzmh & zzjy. zzmh and zzlu then split that value by zzkg.
        state.zzlu ^= this.state.zzmh;
        state = this.state;
        state.zzmh = state.zzkg & this.state.zzlu;
        state = this.state;
        state.zzlu = state.zzkg & ~this.state.zzlu;
        state = this.state;
        state.zzkv = state.zzja ^ this.state.zzjq;
        state = this.state;
        state.zzlq = state.zzjy | this.state.zzkv;
        state = this.state;
        state.zzlz = state.zzjy | this.state.zzkv;
        state = this.state;
        // (zzjy | zzkv) ^ zzkv equals zzjy & ~zzkv, and zzkg & ~ of that result gives zzlz.
        state.zzlz ^= this.state.zzkv;
        state = this.state;
        state.zzlz = state.zzkg & ~this.state.zzlz;
        state = this.state;
        state.zzlo = state.zzkv & ~this.state.zzjy;
        state = this.state;
        state.zzlo ^= this.state.zzkv;
        state = this.state;
        state.zzmh ^= this.state.zzlo;
        state = this.state;
        state.zzoa ^= this.state.zzlo;
        state = this.state;
        state.zzmg = state.zzkv ^ this.state.zzmg;
        state = this.state;
        state.zzlz ^= this.state.zzmg;
        state = this.state;
        state.zzlz = state.zzji | this.state.zzlz;
        state = this.state;
        state.zzlz ^= this.state.zzoa;
        state = this.state;
        state.zzlz |= this.state.zzlk;
        state = this.state;
        state.zzoa = state.zzkg & this.state.zzmg;
        state = this.state;
        state.zzmg &= ~this.state.zzkg;
        state = this.state;
        state.zzkv |= this.state.zzjy;
        state = this.state;
        state.zzkv ^= this.state.zzja;
        state = this.state;
        state.zzlo = state.zzja & ~this.state.zzjq;
        state = this.state;
        state.zzlo ^= this.state.zzjy;
        state = this.state;
        state.zzmg ^= this.state.zzlo;
        state = this.state;
        state.zzmy = state.zzjy | this.state.zzja;
        state = this.state;
        state.zzmy = state.zzkg & ~this.state.zzmy;
        state = this.state;
        state.zzmy ^= this.state.zzkv;
        state = this.state;
        state.zzmy &= ~this.state.zzji;
        state = this.state;
        state.zzkv = state.zzja | this.state.zzjq;
        state = this.state;
        state.zzjm = state.zzkg & this.state.zzkv;
        state = this.state;
        state.zzjm ^= this.state.zzlo;
        state = this.state;
        state.zzmy ^= this.state.zzjm;
        state = this.state;
        state.zzkv &= ~this.state.zzjq;
        state = this.state;
        state.zzoa ^= this.state.zzkv;
        state = this.state;
        state.zzoa = state.zzji | this.state.zzoa;
        state = this.state;
        state.zzoa ^= this.state.zzmh;
        state = this.state;
        state.zzoa = state.zzlk & this.state.zzoa;
        state = this.state;
        state.zzlm |= this.state.zzja;
        state = this.state;
        state.zzlm ^= this.state.zzms;
        state = this.state;
        // zzlh absorbs zzlm after zzja has been updated. zzlh is then mixed with zzkl, zzjv, zzkz
        // and the earlier zzkb/zzkj terms to build the values folded into zzjc, zzjw and zzje.
        state.zzlh ^= this.state.zzlm;
        state = this.state;
        state.zzlm = state.zzkl | this.state.zzlh;
        state = this.state;
        state.zznx = state.zzlh & ~this.state.zznx;
        state = this.state;
        state.zznx ^= this.state.zzlw;
        state = this.state;
        state.zzls = state.zzlh & this.state.zzls;
        state = this.state;
        state.zzls ^= this.state.zznd;
        state = this.state;
        state.zzls |= this.state.zzkz;
        state = this.state;
        state.zznd = state.zzlh & ~this.state.zzjv;
        state = this.state;
        state.zzlw = state.zzjv | this.state.zznd;
        state = this.state;
        state.zzmp = state.zzlh & ~this.state.zzmp;
        state = this.state;
        state.zzmp ^= this.state.zzod;
        state = this.state;
        state.zznk = state.zzlh & ~this.state.zznk;
        state = this.state;
        state.zznk ^= this.state.zzpg;
        state = this.state;
        state.zznk |= this.state.zzkz;
        state = this.state;
        state.zzpg = state.zzjv | this.state.zzlh;
        state = this.state;
        state.zzmn = state.zzlh & this.state.zzmn;
        state = this.state;
        state.zzmn ^= this.state.zznu;
        state = this.state;
        state.zzls ^= this.state.zzmn;
        state = this.state;
        // zzjc is updated here for the only time in permute. Earlier masks with zzjc saw its entry
        // value, and any later reads see this one.
        state.zzjc ^= this.state.zzls;
        state = this.state;
        state.zzlg = state.zzlh & ~this.state.zzlg;
        state = this.state;
        state.zzlg ^= this.state.zznv;
        state = this.state;
        state.zznk ^= this.state.zzlg;
        state = this.state;
        state.zznk ^= this.state.zzjq;
        state = this.state;
        state.zzlg = state.zzlh & this.state.zzjv;
        state = this.state;
        state.zznv = state.zzjv & ~this.state.zzlh;
        state = this.state;
        state.zzls = state.zzkl & ~this.state.zznv;
        state = this.state;
        state.zzmn = state.zzjv & ~this.state.zznv;
        state = this.state;
        state.zzlt = state.zzlh & this.state.zzlt;
        state = this.state;
        state.zzlt ^= this.state.zzns;
        state = this.state;
        state.zzlt |= this.state.zzkz;
        state = this.state;
        state.zzlt ^= this.state.zzmp;
        state = this.state;
        state.zzjw ^= this.state.zzlt;
        state = this.state;
        state.zzpd = state.zzlh & this.state.zzpd;
        state = this.state;
        state.zzpd ^= this.state.zznj;
        state = this.state;
        state.zzpd &= ~this.state.zzkz;
        state = this.state;
        state.zzpd ^= this.state.zznx;
        state = this.state;
        state.zzje ^= this.state.zzpd;
        state = this.state;
        state.zzpd = state.zzlh ^ this.state.zzjv;
        state = this.state;
        state.zznw = state.zzja | this.state.zznw;
        state = this.state;
        state.zznw ^= this.state.zzmb;
        state = this.state;
        state.zzjj ^= this.state.zznw;
        state = this.state;
        state.zznw = state.zzja & ~this.state.zzjy;
        state = this.state;
        state.zznw ^= this.state.zzjq;
        state = this.state;
        state.zzlu ^= this.state.zznw;
        state = this.state;
        state.zznw = state.zzjy | this.state.zzja;
        state = this.state;
        // (zzjy | zzja) ^ zzja equals zzjy & ~zzja. zzkg & ~ of that value, then XOR zzlq and OR
        // zzji, gives zzmb.
        state.zznw ^= this.state.zzja;
        state = this.state;
        state.zzmb = state.zzkg & ~this.state.zznw;
        state = this.state;
        state.zzmb ^= this.state.zzlq;
        state = this.state;
        state.zzmb = state.zzji | this.state.zzmb;
        state = this.state;
        state.zzog = state.zzja | this.state.zzog;
        state = this.state;
        state.zzog ^= this.state.zzov;
        state = this.state;
        // zzjh absorbs zzog. Each following pair of steps ANDs zzjh with an earlier term and flips
        // it, then combines the result with zzlj to build zzko, zzka, zzke and zzmf.
        state.zzjh ^= this.state.zzog;
        state = this.state;
        state.zzou = state.zzjh & this.state.zzou;
        state = this.state;
        state.zzou ^= this.state.zznl;
        state = this.state;
        state.zzou = state.zzlj & this.state.zzou;
        state = this.state;
        state.zzpa = state.zzjh & this.state.zzpa;
        state = this.state;
        state.zzpa ^= this.state.zzma;
        state = this.state;
        state.zzpa |= this.state.zzlj;
        state = this.state;
        state.zzlx = state.zzjh & this.state.zzlx;
        state = this.state;
        state.zzlx ^= this.state.zzoi;
        state = this.state;
        state.zzlx |= this.state.zzlj;
        state = this.state;
        state.zznp = state.zzjh & this.state.zznp;
        state = this.state;
        state.zznp ^= this.state.zzmm;
        state = this.state;
        state.zznp &= ~this.state.zzlj;
        state = this.state;
        state.zzpe = state.zzjh & this.state.zzpe;
        state = this.state;
        state.zzpe ^= this.state.zzni;
        state = this.state;
        state.zzlx ^= this.state.zzpe;
        state = this.state;
        state.zzko ^= this.state.zzlx;
        state = this.state;
        state.zzph = state.zzjh & ~this.state.zzph;
        state = this.state;
        state.zzph ^= this.state.zzol;
        state = this.state;
        state.zzpa ^= this.state.zzph;
        state = this.state;
        state.zzka ^= this.state.zzpa;
        state = this.state;
        // (zzje & ~zzka) ^ zzje leaves zzje & zzka. With zzje = 1100 and zzka = 1010 this gives
        // 0100 ^ 1100 = 1000. zzol, zzlx and zzpe take the OR, XOR and AND-NOT of the same pair.
        state.zzpa = state.zzje & ~this.state.zzka;
        state = this.state;
        state.zzpa ^= this.state.zzje;
        state = this.state;
        state.zzol = state.zzka | this.state.zzje;
        state = this.state;
        state.zzlx = state.zzje ^ this.state.zzka;
        state = this.state;
        state.zzpe = state.zzje & ~this.state.zzka;
        state = this.state;
        state.zzou ^= this.state.zzph;
        state = this.state;
        state.zzke ^= this.state.zzou;
        state = this.state;
        state.zznf = state.zzjh & this.state.zznf;
        state = this.state;
        state.zznf ^= this.state.zzot;
        state = this.state;
        state.zznp ^= this.state.zznf;
        state = this.state;
        state.zzmf ^= this.state.zznp;
        state = this.state;
        state.zznp = state.zzje | this.state.zzmf;
        state = this.state;
        state.zznf = state.zzje & ~this.state.zzmf;
        state = this.state;
        state.zzll &= ~this.state.zzja;
        state = this.state;
        state.zzll ^= this.state.zzoo;
        state = this.state;
        // zzlf is updated. zzoo = zzkh ^ zzlf, zzph ends up as zzlf | zzkh, and zzoi = zzlf &
        // ~zzmm equals zzlf & zzkh. With zzkh = 1100 and zzlf = 1010: zzoo = 0110, zzou = 0100,
        // zzmm = 0010 and zzoi = 1000.
        state.zzlf ^= this.state.zzll;
        state = this.state;
        state.zzll = state.zzkp & this.state.zzlf;
        state = this.state;
        state.zzoo = state.zzkh ^ this.state.zzlf;
        state = this.state;
        state.zzot = state.zzkp & this.state.zzoo;
        state = this.state;
        state.zzou = state.zzkh & ~this.state.zzlf;
        state = this.state;
        state.zzph = state.zzlf | this.state.zzou;
        state = this.state;
        state.zzni = state.zzkh | this.state.zzlf;
        state = this.state;
        state.zzmm = state.zzlf & ~this.state.zzkh;
        state = this.state;
        state.zzoi = state.zzlf & ~this.state.zzmm;
        state = this.state;
        state.zzma = state.zzkx & ~this.state.zzmm;
        state = this.state;
        state.zznl = state.zzja & ~this.state.zzjy;
        state = this.state;
        state.zzog = state.zznl & ~this.state.zzkg;
        state = this.state;
        state.zzog |= this.state.zzji;
        state = this.state;
        state.zzog ^= this.state.zzmg;
        state = this.state;
        state.zzoc ^= this.state.zzog;
        state = this.state;
        // zzkn absorbs zzoc and is then used as the left side of several AND steps that feed zzjo,
        // zzja's mix into zzmk, zzkk and zzjs.
        state.zzkn ^= this.state.zzoc;
        state = this.state;
        state.zzoj = state.zzkn & ~this.state.zzoj;
        state = this.state;
        state.zzoj ^= this.state.zzof;
        state = this.state;
        state.zzjo ^= this.state.zzoj;
        state = this.state;
        state.zzoj = state.zzjo & ~this.state.zzjw;
        state = this.state;
        state.zzof = state.zzke | this.state.zzjo;
        state = this.state;
        state.zzoc = state.zzjo & this.state.zzjw;
        state = this.state;
        state.zzmk = state.zzkn & ~this.state.zzmk;
        state = this.state;
        state.zzmk ^= this.state.zzpb;
        state = this.state;
        state.zzmk ^= this.state.zzja;
        state = this.state;
        state.zzpb = state.zzmk & this.state.zznk;
        state = this.state;
        state.zzmq = state.zzkn & ~this.state.zzmq;
        state = this.state;
        state.zzmq ^= this.state.zznc;
        state = this.state;
        state.zzkk ^= this.state.zzmq;
        state = this.state;
        state.zzmq = state.zzkk & ~this.state.zzje;
        state = this.state;
        state.zznc = state.zzje | this.state.zzkk;
        state = this.state;
        state.zzmo = state.zzkn & this.state.zzmo;
        state = this.state;
        state.zzmo ^= this.state.zzpc;
        state = this.state;
        state.zzjs ^= this.state.zzmo;
        state = this.state;
        state.zzmo = state.zzjs & ~this.state.zzka;
        state = this.state;
        state.zzpc = state.zzka | this.state.zzjs;
        state = this.state;
        state.zznl = state.zzkg & this.state.zznl;
        state = this.state;
        state.zznl ^= this.state.zznw;
        state = this.state;
        state.zznl = state.zzji | this.state.zznl;
        state = this.state;
        state.zznl ^= this.state.zzlu;
        state = this.state;
        state.zzoa ^= this.state.zznl;
        state = this.state;
        // zzjz is updated. The block that follows masks it against zzni, zzlf, zzkh, zzmm, zzph,
        // zzoe and zzjb to build zzjg, zzju, zzle, zzku and zzkm.
        state.zzjz ^= this.state.zzoa;
        state = this.state;
        state.zzoa = state.zzjz & ~this.state.zzni;
        state = this.state;
        state.zzoa = state.zzkp & this.state.zzoa;
        state = this.state;
        state.zzlu = state.zzjz & ~this.state.zzlf;
        state = this.state;
        state.zzlu = state.zzkp | this.state.zzlu;
        state = this.state;
        state.zzni ^= this.state.zzjz;
        state = this.state;
        state.zzoa ^= this.state.zzni;
        state = this.state;
        state.zznw = state.zzjz & this.state.zzkh;
        state = this.state;
        state.zznw ^= this.state.zzlf;
        state = this.state;
        state.zznw = state.zzkp & this.state.zznw;
        state = this.state;
        state.zzog = state.zzjz & ~this.state.zzmm;
        state = this.state;
        state.zzog ^= this.state.zzou;
        state = this.state;
        state.zzmg = state.zzkp & this.state.zzog;
        state = this.state;
        state.zzmg ^= this.state.zzoi;
        state = this.state;
        state.zzov = state.zzjz & this.state.zzph;
        state = this.state;
        state.zzov ^= this.state.zzkh;
        state = this.state;
        state.zzll ^= this.state.zzov;
        state = this.state;
        state.zzll &= this.state.zzkx;
        state = this.state;
        // zzov starts as zzoe | zzjz, zzlq reads it, and then zzjb is ORed in and zzjz XORed out,
        // leaving (zzoe | zzjb) & ~zzjz. For example zzoe = 1000, zzjz = 0100 and zzjb = 0010 give
        // 1110 ^ 0100 = 1010. zzlq must read zzov before this change.
        state.zzov = state.zzoe | this.state.zzjz;
        state = this.state;
        state.zzlq = state.zzjb | this.state.zzov;
        state = this.state;
        state.zzov |= this.state.zzjb;
        state = this.state;
        state.zzov ^= this.state.zzjz;
        state = this.state;
        state.zznx = state.zzjz & ~this.state.zzkh;
        state = this.state;
        state.zznx ^= this.state.zzoo;
        state = this.state;
        state.zznj = state.zzkp & this.state.zznx;
        state = this.state;
        state.zznx &= ~this.state.zzkp;
        state = this.state;
        state.zzlt = state.zzjz & ~this.state.zzoi;
        state = this.state;
        state.zzlt ^= this.state.zzlf;
        state = this.state;
        state.zzmp = state.zzjz & this.state.zzoe;
        state = this.state;
        state.zzns = state.zzmp & ~this.state.zzkh;
        state = this.state;
        state.zzns ^= this.state.zznn;
        state = this.state;
        state.zzns &= ~this.state.zzna;
        state = this.state;
        state.zznu = state.zzmp & ~this.state.zzjb;
        state = this.state;
        state.zzod = state.zzmp ^ this.state.zzjb;
        state = this.state;
        state.zzod |= this.state.zzkh;
        state = this.state;
        state.zzod ^= this.state.zzmp;
        state = this.state;
        state.zzod |= this.state.zzna;
        state = this.state;
        state.zzms = state.zzjz & ~this.state.zzmm;
        state = this.state;
        // (zzjz & ~zzmm) ^ zzmm equals zzjz | zzmm. It is then cleared where zzkp is 1 and flipped
        // by zzog.
        state.zzms ^= this.state.zzmm;
        state = this.state;
        state.zzms &= ~this.state.zzkp;
        state = this.state;
        state.zzms ^= this.state.zzog;
        state = this.state;
        state.zzma ^= this.state.zzms;
        state = this.state;
        state.zzms = state.zzoe ^ this.state.zzjz;
        state = this.state;
        state.zzlq ^= this.state.zzms;
        state = this.state;
        state.zzog = state.zzkh & this.state.zzlq;
        state = this.state;
        state.zzog |= this.state.zzna;
        state = this.state;
        state.zzlq = state.zzkh & ~this.state.zzlq;
        state = this.state;
        state.zzmh = state.zzjb | this.state.zzms;
        state = this.state;
        state.zzkv = state.zzmh | this.state.zzkh;
        state = this.state;
        state.zzkv ^= this.state.zzov;
        state = this.state;
        state.zzod ^= this.state.zzkv;
        state = this.state;
        state.zzod &= this.state.zzjj;
        state = this.state;
        state.zzmh &= ~this.state.zzkh;
        state = this.state;
        state.zzkv = state.zzjz & ~this.state.zzoe;
        state = this.state;
        state.zzmr ^= this.state.zzkv;
        state = this.state;
        state.zzmr &= ~this.state.zzna;
        state = this.state;
        state.zzov = state.zzkv ^ this.state.zzjb;
        state = this.state;
        state.zzkv = state.zzjz & ~this.state.zzkv;
        state = this.state;
        state.zzkv |= this.state.zzjb;
        state = this.state;
        state.zzkv ^= this.state.zzmp;
        state = this.state;
        state.zzkv = state.zzkh & ~this.state.zzkv;
        state = this.state;
        state.zzkv ^= this.state.zzms;
        state = this.state;
        // (zzjz & zzmm) ^ zzmm leaves zzmm & ~zzjz. With zzjz = 1100 and zzmm = 1010: 1000 ^ 1010
        // = 0010.
        state.zzjm = state.zzjz & this.state.zzmm;
        state = this.state;
        state.zzjm ^= this.state.zzmm;
        state = this.state;
        state.zzjm = state.zzkp & ~this.state.zzjm;
        state = this.state;
        state.zzjm ^= this.state.zzni;
        state = this.state;
        state.zzll ^= this.state.zzjm;
        state = this.state;
        state.zzjm = state.zzjz & ~this.state.zzkh;
        state = this.state;
        state.zzjm ^= this.state.zzlf;
        state = this.state;
        state.zznx ^= this.state.zzjm;
        state = this.state;
        state.zznx = state.zzkx & ~this.state.zznx;
        state = this.state;
        state.zzni = state.zzkp & ~this.state.zzjm;
        state = this.state;
        state.zzni ^= this.state.zzlt;
        state = this.state;
        state.zzni = state.zzkx & this.state.zzni;
        state = this.state;
        // (zzjz & ~zzoo) ^ zzoo equals zzjz | zzoo. It is XORed into zzot and later masked by zzkp
        // into zzlt.
        state.zzlt = state.zzjz & ~this.state.zzoo;
        state = this.state;
        state.zzlt ^= this.state.zzoo;
        state = this.state;
        state.zzot ^= this.state.zzlt;
        state = this.state;
        state.zzot = state.zzkx & ~this.state.zzot;
        state = this.state;
        state.zzot ^= this.state.zzmg;
        state = this.state;
        state.zzot |= this.state.zzjd;
        state = this.state;
        state.zzlt = state.zzkp & ~this.state.zzlt;
        state = this.state;
        state.zzmg = state.zzjz & ~this.state.zzou;
        state = this.state;
        state.zzmg ^= this.state.zzoo;
        state = this.state;
        state.zzmg |= this.state.zzkp;
        state = this.state;
        state.zzmg ^= this.state.zzjm;
        state = this.state;
        state.zzni ^= this.state.zzmg;
        state = this.state;
        state.zzot ^= this.state.zzni;
        state = this.state;
        // This is the second and last update of zzjg. zzof is then masked by the new value.
        state.zzjg ^= this.state.zzot;
        state = this.state;
        state.zzof &= this.state.zzjg;
        state = this.state;
        state.zzot = state.zzjz & ~this.state.zzkh;
        state = this.state;
        state.zzot ^= this.state.zzoi;
        state = this.state;
        state.zzoi = state.zzkp & ~this.state.zzot;
        state = this.state;
        state.zzoi ^= this.state.zzot;
        state = this.state;
        state.zzot = state.zzjz & this.state.zzlf;
        state = this.state;
        state.zzot ^= this.state.zzoo;
        state = this.state;
        state.zzoo = state.zzkp & this.state.zzot;
        state = this.state;
        state.zzoo ^= this.state.zzkh;
        state = this.state;
        state.zzoo = state.zzkx & this.state.zzoo;
        state = this.state;
        state.zzoo ^= this.state.zznw;
        state = this.state;
        state.zzoo |= this.state.zzjd;
        state = this.state;
        state.zzlu ^= this.state.zzot;
        state = this.state;
        state.zznx ^= this.state.zzlu;
        state = this.state;
        state.zzoo ^= this.state.zznx;
        state = this.state;
        state.zzju ^= this.state.zzoo;
        state = this.state;
        // zzoo = zzkk & ~zzju, so zzkk & ~zzoo equals zzkk & zzju. With zzkk = 1100 and zzju =
        // 1010: zzoo = 0100 and zznx = 1000.
        state.zzoo = state.zzkk & ~this.state.zzju;
        state = this.state;
        state.zznx = state.zzkk & ~this.state.zzoo;
        state = this.state;
        state.zznc ^= this.state.zzoo;
        state = this.state;
        state.zznc &= ~this.state.zzmf;
        state = this.state;
        state.zznc ^= this.state.zzju;
        state = this.state;
        state.zzlu = state.zzje | this.state.zzoo;
        state = this.state;
        state.zzlu ^= this.state.zzkk;
        state = this.state;
        state.zzlu |= this.state.zzmf;
        state = this.state;
        state.zzot = state.zzje | this.state.zzoo;
        state = this.state;
        state.zznw = state.zzoo & ~this.state.zzje;
        state = this.state;
        state.zzni = state.zzju & ~this.state.zzkk;
        state = this.state;
        state.zzmg = state.zzje | this.state.zzni;
        state = this.state;
        state.zzjm = state.zzje | this.state.zzni;
        state = this.state;
        state.zzjm ^= this.state.zznx;
        state = this.state;
        state.zznx = state.zzkk | this.state.zzni;
        state = this.state;
        state.zzmg ^= this.state.zznx;
        state = this.state;
        state.zzmg |= this.state.zzmf;
        state = this.state;
        state.zznx &= ~this.state.zzje;
        state = this.state;
        state.zznx ^= this.state.zzju;
        state = this.state;
        state.zzmg ^= this.state.zznx;
        state = this.state;
        state.zzni &= ~this.state.zzje;
        state = this.state;
        state.zzni ^= this.state.zzoo;
        state = this.state;
        state.zznf ^= this.state.zzni;
        state = this.state;
        state.zzni = state.zzkk | this.state.zzju;
        state = this.state;
        state.zzmq ^= this.state.zzni;
        state = this.state;
        state.zzni = state.zzmf & ~this.state.zzmq;
        state = this.state;
        state.zzni ^= this.state.zzju;
        state = this.state;
        state.zzlu ^= this.state.zzmq;
        state = this.state;
        // zzoo must take zzmq | zzmf before zzmq is widened by zzmf itself, and the two then
        // differ only by their XOR terms.
        state.zzmq = state.zzju ^ this.state.zzje;
        state = this.state;
        state.zzoo = state.zzmq | this.state.zzmf;
        state = this.state;
        state.zzoo ^= this.state.zznw;
        state = this.state;
        state.zzmq |= this.state.zzmf;
        state = this.state;
        state.zzmq ^= this.state.zzjm;
        state = this.state;
        state.zzjm = state.zzju ^ this.state.zzkk;
        state = this.state;
        state.zzot ^= this.state.zzjm;
        state = this.state;
        state.zznp ^= this.state.zzot;
        state = this.state;
        state.zzot = state.zzjz & this.state.zzph;
        state = this.state;
        state.zzlt ^= this.state.zzot;
        state = this.state;
        state.zzlt = state.zzkx & this.state.zzlt;
        state = this.state;
        state.zzlt ^= this.state.zzoa;
        state = this.state;
        state.zzlt &= ~this.state.zzjd;
        state = this.state;
        state.zzlt ^= this.state.zzma;
        state = this.state;
        // zzle is updated for the second and last time. The pairs after it recompute zzle & ~zzko,
        // held in both zzlt and zzma, and zzle & zzko, held in zzoa, zzot and zznx.
        state.zzle ^= this.state.zzlt;
        state = this.state;
        state.zzlt = state.zzle & ~this.state.zzko;
        state = this.state;
        state.zzma = state.zzle & ~this.state.zzko;
        state = this.state;
        state.zzoa = state.zzle & this.state.zzko;
        state = this.state;
        state.zzot = state.zzle & this.state.zzko;
        state = this.state;
        state.zzjm = state.zzle & this.state.zzjc;
        state = this.state;
        state.zznw = state.zzko ^ this.state.zzle;
        state = this.state;
        state.zznw &= this.state.zzjc;
        state = this.state;
        state.zznx = state.zzle & this.state.zzko;
        state = this.state;
        state.zzph = state.zzjz & this.state.zzph;
        state = this.state;
        state.zzph ^= this.state.zzou;
        state = this.state;
        state.zznj ^= this.state.zzph;
        state = this.state;
        state.zznj = state.zzkx & ~this.state.zznj;
        state = this.state;
        state.zznj ^= this.state.zzoi;
        state = this.state;
        state.zznj &= ~this.state.zzjd;
        state = this.state;
        state.zznj ^= this.state.zzll;
        state = this.state;
        state.zzku ^= this.state.zznj;
        state = this.state;
        // zznj = zzoe & ~zzjz, so zznj | zzjz equals zzoe | zzjz. For example zzoe = 1100 and zzjz
        // = 1010 give zznj = 0100 and zzll = 1110.
        state.zznj = state.zzoe & ~this.state.zzjz;
        state = this.state;
        state.zzll = state.zznj | this.state.zzjz;
        state = this.state;
        state.zzoi = state.zzll & ~this.state.zzjb;
        state = this.state;
        state.zzoi ^= this.state.zzoe;
        state = this.state;
        state.zzmh ^= this.state.zzoi;
        state = this.state;
        state.zzog ^= this.state.zzmh;
        state = this.state;
        state.zzod ^= this.state.zzog;
        state = this.state;
        state.zzod ^= this.state.zzjy;
        state = this.state;
        // zzog and zzph both hold zznk | zzod, and zzmh and zzou both hold zzod & ~zznk, all taken
        // from the zzod just updated by zzjy.
        state.zzog = state.zznk | this.state.zzod;
        state = this.state;
        state.zzmh = state.zzod & ~this.state.zznk;
        state = this.state;
        state.zzph = state.zznk | this.state.zzod;
        state = this.state;
        state.zzou = state.zzod & ~this.state.zznk;
        state = this.state;
        state.zzlq ^= this.state.zzoi;
        state = this.state;
        state.zzll &= ~this.state.zzjb;
        state = this.state;
        state.zzll &= ~this.state.zzkh;
        state = this.state;
        state.zzll ^= this.state.zznu;
        state = this.state;
        state.zzll = state.zzjj & ~this.state.zzll;
        state = this.state;
        state.zzok ^= this.state.zznj;
        state = this.state;
        state.zzok |= this.state.zzkh;
        state = this.state;
        state.zzok ^= this.state.zzjb;
        state = this.state;
        state.zzok |= this.state.zzna;
        state = this.state;
        state.zznu = state.zzjb | this.state.zznj;
        state = this.state;
        state.zznu ^= this.state.zzoe;
        state = this.state;
        state.zzmm = state.zzkh & this.state.zznu;
        state = this.state;
        state.zzmm ^= this.state.zzov;
        state = this.state;
        state.zzmm &= ~this.state.zzna;
        state = this.state;
        state.zzmm ^= this.state.zzkv;
        state = this.state;
        state.zznu &= ~this.state.zzkh;
        state = this.state;
        state.zznu ^= this.state.zzms;
        state = this.state;
        state.zzok ^= this.state.zznu;
        state = this.state;
        // (zznj & ~zzjb) ^ zznj leaves zznj & zzjb. This is masked by zzkh and XORed with zznn
        // before entering zzns.
        state.zznu = state.zznj & ~this.state.zzjb;
        state = this.state;
        state.zznu ^= this.state.zznj;
        state = this.state;
        state.zznu = state.zzkh & this.state.zznu;
        state = this.state;
        state.zznu = state.zznn ^ this.state.zznu;
        state = this.state;
        state.zzns ^= this.state.zznu;
        state = this.state;
        state.zzns = state.zzjj & ~this.state.zzns;
        state = this.state;
        state.zzns ^= this.state.zzmm;
        state = this.state;
        // zzkm absorbs zzns, and the steps after it take the mixes of zzkm and zzke. zzns and zznu
        // hold zzkm & ~zzke, and zznn and zzkv hold zzkm & zzke. With zzkm = 1100 and zzke = 1010:
        // 0100, 0110 for zzmm, and 1000.
        state.zzkm ^= this.state.zzns;
        state = this.state;
        state.zzns = state.zzkm & ~this.state.zzke;
        state = this.state;
        state.zzmm = state.zzke ^ this.state.zzkm;
        state = this.state;
        state.zznu = state.zzkm & ~this.state.zzke;
        state = this.state;
        state.zznn = state.zzkm & this.state.zzke;
        state = this.state;
        state.zzkv = state.zzkm & this.state.zzke;
        state = this.state;
        // The last step. permute returns nothing, so its whole effect is the set of fields left in
        // the shared zzbz.
        state.zzlo = state.zzjb | this.state.zznj;
        state = this.state;
        state.zzlo ^= this.state.zzms;
    }

    /**
     * Builds the same object as the private constructor. The second argument is not stored, and
     * only the zzbz reference is kept.
     */
    public StatePermutation(zzbz state, AccessMarker marker) {
        this(state);
    }
}
