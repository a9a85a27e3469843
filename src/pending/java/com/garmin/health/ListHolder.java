/*
 * Holds a large set of element lists in one object, one ArrayList per element type, so a single
 * instance can be passed around and read by type. Every list is created empty when the object is
 * built, and because each field is final, that same list object lives as long as the holder. Code
 * in the same package adds to or clears the lists by reaching the fields directly. Callers
 * elsewhere read them through the public getters, which wrap the matching list in a read-only
 * view. Nothing here sorts, filters or copies elements, so each getter exposes exactly what
 * package code has stored, in insertion order.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class has no explicit constructor, so the default no-argument constructor is the only way to
 * create one, and it leaves every list empty. The type holds no logic beyond storage and has no
 * add, remove or clear methods, so every write goes through the package-private fields. The
 * getters appear in a different order from the field declarations, so find a getter by the name of
 * the field it wraps rather than by its position.
 */
public class ListHolder {
    /**
     * Each list field is package-private and final. Package code may call add, remove or clear on
     * the list but may not replace it, and that is what keeps the views returned by the getters
     * tied to live data. Because the field is never reassigned, a view obtained early still shows
     * whatever is added later. Adding a new element type means declaring a field like this one
     * and, if outside readers need it, a getter that wraps it in the same way.
     */
    final List<zy> zyList = new ArrayList<>();
    final List<ly> lyList = new ArrayList<>();
    final List<bz> bzList = new ArrayList<>();
    /**
     * Nothing here stops package code from storing null or the same element twice in these lists.
     * ArrayList accepts both, and the views hand them back unchanged, so readers of any list have
     * to allow for null entries and duplicates.
     */
    final List<om1> om1List = new ArrayList<>();
    final List<ix> ixList = new ArrayList<>();
    final List<sx> sxList = new ArrayList<>();
    final List<ox> oxList = new ArrayList<>();
    final List<kx> kxList = new ArrayList<>();
    final List<mx> mxList = new ArrayList<>();
    final List<qx> qxList = new ArrayList<>();
    final List<gx> gxList = new ArrayList<>();
    final List<wg0> wg0List = new ArrayList<>();
    final List<da0> da0List = new ArrayList<>();
    final List<vu> vuList = new ArrayList<>();
    final List<su> suList = new ArrayList<>();
    final List<fd1> fd1List = new ArrayList<>();
    final List<tb1> tb1List = new ArrayList<>();
    final List<fe> feList = new ArrayList<>();
    final List<jy> jyList = new ArrayList<>();
    final List<go0> go0List = new ArrayList<>();
    final List<xx> xxList = new ArrayList<>();
    final List<sy> syList = new ArrayList<>();
    final List<zn0> zn0List = new ArrayList<>();
    final List<xn0> xn0List = new ArrayList<>();
    final List<hp> hpList = new ArrayList<>();
    final List<cp> cpList = new ArrayList<>();
    final List<es1> es1List = new ArrayList<>();
    final List<hb0> hb0List = new ArrayList<>();
    final List<t61> t61List = new ArrayList<>();
    final List<p9> p9List = new ArrayList<>();
    final List<c2> c2List = new ArrayList<>();
    final List<ri0> ri0List = new ArrayList<>();
    final List<u9> u9List = new ArrayList<>();
    final List<k9> k9List = new ArrayList<>();
    final List<pi> piList = new ArrayList<>();
    final List<y71> y71List = new ArrayList<>();
    final List<ju1> ju1List = new ArrayList<>();
    final List<aa> aaList = new ArrayList<>();
    final List<ca> caList = new ArrayList<>();
    final List<ea> eaList = new ArrayList<>();
    final List<tu0> tu0List = new ArrayList<>();
    final List<n40> n40List = new ArrayList<>();
    final List<w9> w9List = new ArrayList<>();
    final List<fm1> fm1List = new ArrayList<>();
    final List<wt1> wt1List = new ArrayList<>();
    final List<n3> n3List = new ArrayList<>();
    final List<et1> et1List = new ArrayList<>();
    final List<ts0> ts0List = new ArrayList<>();
    final List<hs0> hs0List = new ArrayList<>();
    final List<qs1> qs1List = new ArrayList<>();
    final List<ax1> ax1List = new ArrayList<>();
    final List<vf1> vf1List = new ArrayList<>();
    final List<za0> za0List = new ArrayList<>();
    final List<yd1> yd1List = new ArrayList<>();
    final List<pd> pdList = new ArrayList<>();
    final List<ty0> ty0List = new ArrayList<>();
    final List<fp0> fp0List = new ArrayList<>();
    final List<kn> knList = new ArrayList<>();
    final List<ho1> ho1List = new ArrayList<>();
    final List<yn1> yn1List = new ArrayList<>();
    final List<hn1> hn1List = new ArrayList<>();
    final List<tn1> tn1List = new ArrayList<>();
    final List<lo1> lo1List = new ArrayList<>();
    final List<vm0> vm0List = new ArrayList<>();
    final List<tm0> tm0List = new ArrayList<>();
    final List<fz0> fz0List = new ArrayList<>();
    final List<av0> av0List = new ArrayList<>();
    final List<q41> q41List = new ArrayList<>();
    final List<kp0> kp0List = new ArrayList<>();
    final List<nh> nhList = new ArrayList<>();
    final List<h8> h8List = new ArrayList<>();
    final List<x6> x6List = new ArrayList<>();
    final List<es> esList = new ArrayList<>();
    final List<qr> qrList = new ArrayList<>();
    final List<ur> urList = new ArrayList<>();
    final List<xr> xrList = new ArrayList<>();
    final List<bs> bsList = new ArrayList<>();
    final List<iy0> iy0List = new ArrayList<>();
    final List<lr0> lr0List = new ArrayList<>();
    final List<jr0> jr0List = new ArrayList<>();
    final List<kw0> kw0List = new ArrayList<>();
    final List<f91> f91List = new ArrayList<>();
    final List<p70> p70List = new ArrayList<>();
    final List<a2> a2List = new ArrayList<>();
    final List<tg> tgList = new ArrayList<>();
    final List<t81> t81List = new ArrayList<>();
    final List<sh0> sh0List = new ArrayList<>();
    final List<oi0> oi0List = new ArrayList<>();
    final List<d21> d21List = new ArrayList<>();
    final List<iv> ivList = new ArrayList<>();
    final List<vd1> vd1List = new ArrayList<>();
    /**
     * A list created with new ArrayList<>() starts with size 0 and grows as elements are appended.
     * Package code can therefore add any number of elements without sizing the list first, and
     * appends always go to the end.
     */
    final List<xs0> xs0List = new ArrayList<>();
    final List<oo> ooList = new ArrayList<>();
    final List<sn> snList = new ArrayList<>();
    final List<ln1> ln1List = new ArrayList<>();
    final List<y00> y00List = new ArrayList<>();
    final List<e8> e8List = new ArrayList<>();
    final List<wy0> wy0List = new ArrayList<>();
    final List<pu1> pu1List = new ArrayList<>();
    final List<nu1> nu1List = new ArrayList<>();
    final List<a10> a10List = new ArrayList<>();
    final List<r80> r80List = new ArrayList<>();
    final List<p80> p80List = new ArrayList<>();
    final List<t80> t80List = new ArrayList<>();
    final List<ae> aeList = new ArrayList<>();
    final List<xd> xdList = new ArrayList<>();
    final List<m90> m90List = new ArrayList<>();
    final List<f1> f1List = new ArrayList<>();
    final List<hm0> hm0List = new ArrayList<>();
    final List<g7> g7List = new ArrayList<>();
    final List<dm1> dm1List = new ArrayList<>();
    final List<sv0> sv0List = new ArrayList<>();
    final List<mt1> mt1List = new ArrayList<>();
    final List<qu0> qu0List = new ArrayList<>();
    final List<x30> x30List = new ArrayList<>();
    final List<ot0> ot0List = new ArrayList<>();
    final List<v6> v6List = new ArrayList<>();
    final List<rt1> rt1List = new ArrayList<>();
    final List<yt1> yt1List = new ArrayList<>();
    final List<kt1> kt1List = new ArrayList<>();
    final List<it1> it1List = new ArrayList<>();
    final List<hf0> hf0List = new ArrayList<>();
    final List<ef0> ef0List = new ArrayList<>();
    final List<de> deList = new ArrayList<>();
    final List<a91> a91List = new ArrayList<>();
    final List<yg0> yg0List = new ArrayList<>();
    final List<c91> c91List = new ArrayList<>();
    final List<cw0> cw0List = new ArrayList<>();
    final List<ew0> ew0List = new ArrayList<>();
    final List<xe1> xe1List = new ArrayList<>();
    final List<df1> df1List = new ArrayList<>();
    final List<ze1> ze1List = new ArrayList<>();
    final List<ot1> ot1List = new ArrayList<>();
    final List<of> ofList = new ArrayList<>();
    final List<yt> ytList = new ArrayList<>();
    final List<au> auList = new ArrayList<>();
    final List<wt> wtList = new ArrayList<>();
    final List<ly0> ly0List = new ArrayList<>();
    final List<ny0> ny0List = new ArrayList<>();
    final List<ey> eyList = new ArrayList<>();
    final List<mn> mnList = new ArrayList<>();
    final List<e90> e90List = new ArrayList<>();
    final List<bn1> bn1List = new ArrayList<>();
    final List<b90> b90List = new ArrayList<>();
    final List<z80> z80List = new ArrayList<>();
    final List<jt0> jt0List = new ArrayList<>();
    final List<fs0> fs0List = new ArrayList<>();
    final List<qj> qjList = new ArrayList<>();
    final List<tj> tjList = new ArrayList<>();
    final List<e71> e71List = new ArrayList<>();
    final List<j71> j71List = new ArrayList<>();
    final List<n71> n71List = new ArrayList<>();
    final List<g71> g71List = new ArrayList<>();
    final List<c71> c71List = new ArrayList<>();
    final List<iw1> iw1List = new ArrayList<>();
    final List<lw1> lw1List = new ArrayList<>();
    final List<nw1> nw1List = new ArrayList<>();
    final List<hw> hwList = new ArrayList<>();
    final List<v51> v51List = new ArrayList<>();
    final List<bo1> bo1List = new ArrayList<>();
    final List<x51> x51List = new ArrayList<>();
    final List<yj0> yj0List = new ArrayList<>();
    final List<wm1> wm1List = new ArrayList<>();
    final List<xu1> xu1List = new ArrayList<>();
    final List<ab> abList = new ArrayList<>();
    final List<q60> q60List = new ArrayList<>();
    final List<k60> k60List = new ArrayList<>();
    final List<g60> g60List = new ArrayList<>();
    final List<v60> v60List = new ArrayList<>();
    final List<wp0> wp0List = new ArrayList<>();
    final List<yp0> yp0List = new ArrayList<>();
    final List<up0> up0List = new ArrayList<>();
    final List<r81> r81List = new ArrayList<>();
    final List<v81> v81List = new ArrayList<>();
    final List<hf1> hf1List = new ArrayList<>();
    final List<sp0> sp0List = new ArrayList<>();
    final List<p61> p61List = new ArrayList<>();
    final List<ta0> ta0List = new ArrayList<>();
    final List<cb0> cb0List = new ArrayList<>();
    final List<z8> z8List = new ArrayList<>();
    final List<r9> r9List = new ArrayList<>();
    final List<sq1> sq1List = new ArrayList<>();
    final List<mq1> mq1List = new ArrayList<>();
    final List<oq1> oq1List = new ArrayList<>();
    final List<wq1> wq1List = new ArrayList<>();
    final List<kq1> kq1List = new ArrayList<>();
    final List<iq1> iq1List = new ArrayList<>();
    final List<uq1> uq1List = new ArrayList<>();
    final List<px0> px0List = new ArrayList<>();
    final List<rx0> rx0List = new ArrayList<>();
    final List<m01> m01List = new ArrayList<>();
    final List<y60> y60List = new ArrayList<>();
    final List<pi1> pi1List = new ArrayList<>();
    final List<ri1> ri1List = new ArrayList<>();
    final List<wf> wfList = new ArrayList<>();
    final List<i41> i41List = new ArrayList<>();
    final List<g41> g41List = new ArrayList<>();
    final List<k41> k41List = new ArrayList<>();
    final List<zx0> zx0List = new ArrayList<>();
    final List<oj> ojList = new ArrayList<>();
    final List<va1> va1List = new ArrayList<>();
    final List<l80> l80List = new ArrayList<>();
    final List<d80> d80List = new ArrayList<>();
    final List<td> tdList = new ArrayList<>();
    final List<up1> up1List = new ArrayList<>();
    final List<wp1> wp1List = new ArrayList<>();
    final List<oh1> oh1List = new ArrayList<>();
    final List<jm0> jm0List = new ArrayList<>();
    final List<fn0> fn0List = new ArrayList<>();
    final List<i21> i21List = new ArrayList<>();
    final List<nn1> nn1List = new ArrayList<>();
    final List<fn1> fn1List = new ArrayList<>();
    final List<ip0> ip0List = new ArrayList<>();
    final List<ix0> ix0List = new ArrayList<>();
    final List<rg1> rg1List = new ArrayList<>();
    final List<fo1> fo1List = new ArrayList<>();
    final List<k2> k2List = new ArrayList<>();
    final List<e41> e41List = new ArrayList<>();
    final List<b8> b8List = new ArrayList<>();
    final List<p7> p7List = new ArrayList<>();
    final List<r7> r7List = new ArrayList<>();
    final List<t7> t7List = new ArrayList<>();
    final List<p6> p6List = new ArrayList<>();
    final List<ub0> ub0List = new ArrayList<>();
    final List<ac0> ac0List = new ArrayList<>();
    final List<sb0> sb0List = new ArrayList<>();
    final List<cc0> cc0List = new ArrayList<>();
    final List<gc0> gc0List = new ArrayList<>();
    final List<mc0> mc0List = new ArrayList<>();
    final List<kc0> kc0List = new ArrayList<>();
    final List<oc0> oc0List = new ArrayList<>();
    final List<ic0> ic0List = new ArrayList<>();
    final List<ec0> ec0List = new ArrayList<>();
    final List<wb0> wb0List = new ArrayList<>();
    final List<qc0> qc0List = new ArrayList<>();
    final List<z50> z50List = new ArrayList<>();
    final List<sn0> sn0List = new ArrayList<>();
    final List<ht0> ht0List = new ArrayList<>();
    final List<ft0> ft0List = new ArrayList<>();
    final List<ec1> ec1List = new ArrayList<>();
    final List<nc1> nc1List = new ArrayList<>();
    final List<nu> nuList = new ArrayList<>();
    final List<dm> dmList = new ArrayList<>();
    final List<mm> mmList = new ArrayList<>();
    final List<am> amList = new ArrayList<>();
    final List<pt> ptList = new ArrayList<>();
    final List<rf0> rf0List = new ArrayList<>();
    final List<of0> of0List = new ArrayList<>();
    final List<rh1> rh1List = new ArrayList<>();
    final List<fm> fmList = new ArrayList<>();
    final List<hm> hmList = new ArrayList<>();
    final List<r61> r61List = new ArrayList<>();
    final List<eb0> eb0List = new ArrayList<>();
    final List<ov1> ov1List = new ArrayList<>();
    final List<qq1> qq1List = new ArrayList<>();
    final List<yl> ylList = new ArrayList<>();
    final List<o4> o4List = new ArrayList<>();
    final List<t4> t4List = new ArrayList<>();
    final List<w4> w4List = new ArrayList<>();
    final List<a5> a5List = new ArrayList<>();
    final List<t0> t0List = new ArrayList<>();
    final List<ng1> ng1List = new ArrayList<>();
    final List<lg1> lg1List = new ArrayList<>();
    final List<me1> me1List = new ArrayList<>();
    final List<ae1> ae1List = new ArrayList<>();
    final List<ke1> ke1List = new ArrayList<>();
    final List<qe1> qe1List = new ArrayList<>();
    final List<ee1> ee1List = new ArrayList<>();
    final List<xs1> xs1List = new ArrayList<>();
    final List<ie1> ie1List = new ArrayList<>();
    final List<hc> hcList = new ArrayList<>();
    final List<dc> dcList = new ArrayList<>();
    final List<oe1> oe1List = new ArrayList<>();
    final List<vs1> vs1List = new ArrayList<>();
    final List<ve1> ve1List = new ArrayList<>();
    final List<nc> ncList = new ArrayList<>();
    final List<lc> lcList = new ArrayList<>();
    final List<d1> d1List = new ArrayList<>();
    final List<x0> x0List = new ArrayList<>();
    final List<tl1> tl1List = new ArrayList<>();
    final List<jc> jcList = new ArrayList<>();
    final List<ji1> ji1List = new ArrayList<>();
    final List<u1> u1List = new ArrayList<>();
    final List<pm> pmList = new ArrayList<>();
    final List<ak> akList = new ArrayList<>();
    final List<yj> yjList = new ArrayList<>();
    final List<j51> j51List = new ArrayList<>();
    final List<fc> fcList = new ArrayList<>();
    final List<se1> se1List = new ArrayList<>();
    final List<at1> at1List = new ArrayList<>();
    final List<ss1> ss1List = new ArrayList<>();
    final List<ct1> ct1List = new ArrayList<>();
    final List<y4> y4List = new ArrayList<>();
    final List<jv1> jv1List = new ArrayList<>();
    final List<aw> awList = new ArrayList<>();
    final List<sv> svList = new ArrayList<>();
    final List<qv> qvList = new ArrayList<>();
    final List<lv1> lv1List = new ArrayList<>();
    final List<hv1> hv1List = new ArrayList<>();
    final List<un0> un0List = new ArrayList<>();
    final List<w41> w41List = new ArrayList<>();
    final List<rg0> rg0List = new ArrayList<>();
    final List<pg0> pg0List = new ArrayList<>();
    final List<ps> psList = new ArrayList<>();
    final List<ws> wsList = new ArrayList<>();
    final List<na> naList = new ArrayList<>();
    final List<la> laList = new ArrayList<>();
    final List<ih1> ih1List = new ArrayList<>();
    final List<gh1> gh1List = new ArrayList<>();
    final List<eh1> eh1List = new ArrayList<>();
    final List<b1> b1List = new ArrayList<>();
    final List<z0> z0List = new ArrayList<>();
    final List<v0> v0List = new ArrayList<>();
    final List<us> usList = new ArrayList<>();
    final List<ms1> ms1List = new ArrayList<>();
    final List<os1> os1List = new ArrayList<>();
    final List<ks1> ks1List = new ArrayList<>();
    final List<fo> foList = new ArrayList<>();
    final List<u5> u5List = new ArrayList<>();
    final List<gs> gsList = new ArrayList<>();
    final List<pe> peList = new ArrayList<>();
    final List<re> reList = new ArrayList<>();
    final List<dd1> dd1List = new ArrayList<>();
    final List<z90> z90List = new ArrayList<>();
    final List<lj0> lj0List = new ArrayList<>();
    final List<rs> rsList = new ArrayList<>();
    final List<w00> w00List = new ArrayList<>();
    /**
     * Field names follow the pattern element type name plus "List", including one-letter type
     * names such as this one. The matching getter is named get plus the capitalised field name,
     * here getXList.
     */
    final List<x> xList = new ArrayList<>();
    final List<kb0> kb0List = new ArrayList<>();
    final List<v8> v8List = new ArrayList<>();
    final List<ob0> ob0List = new ArrayList<>();
    final List<ja0> ja0List = new ArrayList<>();
    final List<qb0> qb0List = new ArrayList<>();
    final List<h11> h11List = new ArrayList<>();
    final List<m8> m8List = new ArrayList<>();
    final List<fq0> fq0List = new ArrayList<>();
    final List<fl1> fl1List = new ArrayList<>();
    final List<ns0> ns0List = new ArrayList<>();
    final List<fx0> fx0List = new ArrayList<>();
    final List<cu1> cu1List = new ArrayList<>();
    final List<xf1> xf1List = new ArrayList<>();
    final List<u31> u31List = new ArrayList<>();
    final List<w31> w31List = new ArrayList<>();
    final List<k90> k90List = new ArrayList<>();
    final List<ta1> ta1List = new ArrayList<>();
    final List<ab1> ab1List = new ArrayList<>();
    final List<ef> efList = new ArrayList<>();
    final List<cf> cfList = new ArrayList<>();
    final List<kq0> kq0List = new ArrayList<>();
    final List<x80> x80List = new ArrayList<>();
    final List<kd1> kd1List = new ArrayList<>();
    final List<ml1> ml1List = new ArrayList<>();
    final List<ln0> ln0List = new ArrayList<>();
    final List<qy0> qy0List = new ArrayList<>();
    final List<yf> yfList = new ArrayList<>();
    final List<kl1> kl1List = new ArrayList<>();
    final List<r4> r4List = new ArrayList<>();
    final List<m70> m70List = new ArrayList<>();
    final List<k70> k70List = new ArrayList<>();
    final List<g70> g70List = new ArrayList<>();
    final List<i70> i70List = new ArrayList<>();
    final List<lt0> lt0List = new ArrayList<>();
    final List<qr0> qr0List = new ArrayList<>();
    final List<fw> fwList = new ArrayList<>();
    final List<y41> y41List = new ArrayList<>();
    final List<hu> huList = new ArrayList<>();
    final List<fu> fuList = new ArrayList<>();
    final List<du> duList = new ArrayList<>();
    final List<x01> x01List = new ArrayList<>();
    final List<zm0> zm0List = new ArrayList<>();
    final List<rk> rkList = new ArrayList<>();
    final List<b61> b61List = new ArrayList<>();
    final List<cw> cwList = new ArrayList<>();
    final List<ad1> ad1List = new ArrayList<>();
    final List<zb1> zb1List = new ArrayList<>();
    final List<jc1> jc1List = new ArrayList<>();
    final List<lc1> lc1List = new ArrayList<>();
    final List<qc1> qc1List = new ArrayList<>();
    final List<ps0> ps0List = new ArrayList<>();
    final List<ct> ctList = new ArrayList<>();
    final List<d11> d11List = new ArrayList<>();
    final List<ra0> ra0List = new ArrayList<>();
    final List<u3> u3List = new ArrayList<>();
    final List<eg1> eg1List = new ArrayList<>();
    final List<hg1> hg1List = new ArrayList<>();
    final List<o8> o8List = new ArrayList<>();
    final List<s8> s8List = new ArrayList<>();
    final List<aq1> aq1List = new ArrayList<>();
    final List<pd1> pd1List = new ArrayList<>();
    final List<eq1> eq1List = new ArrayList<>();
    final List<xh1> xh1List = new ArrayList<>();
    final List<cq1> cq1List = new ArrayList<>();
    final List<yp1> yp1List = new ArrayList<>();
    final List<zq1> zq1List = new ArrayList<>();
    final List<qb1> qb1List = new ArrayList<>();
    final List<ob1> ob1List = new ArrayList<>();
    final List<qm0> qm0List = new ArrayList<>();
    final List<nr0> nr0List = new ArrayList<>();
    final List<rb> rbList = new ArrayList<>();
    final List<kb> kbList = new ArrayList<>();
    final List<x61> x61List = new ArrayList<>();
    final List<lm1> lm1List = new ArrayList<>();
    final List<v01> v01List = new ArrayList<>();
    final List<iw0> iw0List = new ArrayList<>();
    /**
     * This is the last list field. Each getter below wraps only its own field, so a list declared
     * here without a getter can be read only from inside the package.
     */
    final List<qn> qnList = new ArrayList<>();

    /**
     * Returns a read-only view over r7List, not a copy. Calls such as add, set, remove or clear on
     * the result throw UnsupportedOperationException, while reads pass through to the backing
     * ArrayList. Every call creates a new wrapper object, so two calls give views that are not the
     * same object. They still compare equal, because equals delegates to the same list.
     */
    public List<r7> getR7List() {
        return Collections.unmodifiableList(r7List);
    }

    /**
     * The view is live, so a reader sees later changes. For example, a caller takes getAmList()
     * while amList is empty, so size() is 0. After package code appends two elements, the same
     * view reports size() 2 and get(1) returns the second element appended, with no need to call
     * the getter again.
     */
    public List<am> getAmList() {
        return Collections.unmodifiableList(amList);
    }

    /**
     * Never returns null. lyList is set at construction and is final, so on a new holder the
     * result is an empty list, and callers can iterate it without a null check.
     */
    public List<ly> getLyList() {
        return Collections.unmodifiableList(lyList);
    }

    /**
     * Elements appear in the view in the order they were added to mc0List, since ArrayList appends
     * at the end and this getter neither sorts nor filters.
     */
    public List<mc0> getMc0List() {
        return Collections.unmodifiableList(mc0List);
    }

    /**
     * Only the list is protected. The element objects are the same references as those stored in
     * ot0List, so any change a caller makes to an element, where its type allows one, is seen by
     * every other reader of the holder.
     */
    public List<ot0> getOt0List() {
        return Collections.unmodifiableList(ot0List);
    }

    /**
     * Suppose package code appends to t81List while a caller is iterating this view. The ArrayList
     * iterator underneath detects the change, and the next step of the loop throws
     * ConcurrentModificationException. Iterate a copy such as new ArrayList<>(getT81List()) when
     * the list may change during the loop.
     */
    public List<t81> getT81List() {
        return Collections.unmodifiableList(t81List);
    }

    /**
     * The wrapper keeps random access, so index reads such as get(i) go straight to ri1List and an
     * indexed loop costs the same as on the backing list. An out-of-range index throws
     * IndexOutOfBoundsException from the backing list, and on an empty list get(0) already throws.
     */
    public List<ri1> getRi1List() {
        return Collections.unmodifiableList(ri1List);
    }

    /**
     * subList, iterator and listIterator on the view are read-only as well. For example,
     * getWt1List().subList(0, 1).clear() throws UnsupportedOperationException and leaves wt1List
     * unchanged, and iterator().remove() fails in the same way.
     */
    public List<wt1> getWt1List() {
        return Collections.unmodifiableList(wt1List);
    }

    /**
     * To keep a snapshot that later package writes cannot alter, copy the view.
     * List.copyOf(getT7List()) rejects null elements with NullPointerException, while new
     * ArrayList<>(getT7List()) accepts them. The view alone always reflects the current t7List.
     */
    public List<t7> getT7List() {
        return Collections.unmodifiableList(t7List);
    }

    /**
     * hashCode and equals on the returned view delegate to dmList. Two holders whose dmList hold
     * equal elements in the same order therefore give views that compare equal, and the hash
     * changes whenever dmList changes. Do not use the view as a key in a hash set or map while the
     * list can still change.
     */
    public List<dm> getDmList() {
        return Collections.unmodifiableList(dmList);
    }

    /**
     * toString on the view gives the backing list's text, with the elements in insertion order
     * inside square brackets. When syList is empty the text is "[]".
     */
    public List<sy> getSyList() {
        return Collections.unmodifiableList(syList);
    }

    /**
     * Casting the view back to ArrayList fails with ClassCastException, because the wrapper is a
     * different class. Package code that needs to write should use oc0List directly.
     */
    public List<oc0> getOc0List() {
        return Collections.unmodifiableList(oc0List);
    }

    /**
     * A stream from the view, such as getQu0List().stream(), binds to qu0List only when traversal
     * starts. The terminal operation therefore sees the list as it is when it runs, not as it was
     * when stream() was called.
     */
    public List<qu0> getQu0List() {
        return Collections.unmodifiableList(qu0List);
    }

    /**
     * contains and indexOf on the view use the elements' equals. Because duplicates are allowed,
     * indexOf returns the first match and lastIndexOf the last. With v81List holding A, B, A,
     * indexOf(A) is 0 and lastIndexOf(A) is 2.
     */
    public List<v81> getV81List() {
        return Collections.unmodifiableList(v81List);
    }

    /**
     * isEmpty on the view is the cheapest test of whether any fl1 element has been stored. It is
     * true for a newly built holder and stays true until package code appends to fl1List.
     */
    public List<fl1> getFl1List() {
        return Collections.unmodifiableList(fl1List);
    }

    /**
     * toArray on the view returns a new array, so writing into that array leaves yt1List
     * untouched. For example, toArray(new yt1[0]) gives an array sized to the current length of
     * the list.
     */
    public List<yt1> getYt1List() {
        return Collections.unmodifiableList(yt1List);
    }

    /**
     * forEach on the view walks b8List in index order. Like iteration, it throws
     * ConcurrentModificationException if b8List is changed during the walk.
     */
    public List<b8> getB8List() {
        return Collections.unmodifiableList(b8List);
    }

    /**
     * removeIf, replaceAll and sort are blocked on the view too. getFmList().sort(null) throws
     * UnsupportedOperationException even when fmList is empty or already in order.
     */
    public List<fm> getFmList() {
        return Collections.unmodifiableList(fmList);
    }

    public List<zy> getZyList() {
        return Collections.unmodifiableList(zyList);
    }

    public List<qc0> getQc0List() {
        return Collections.unmodifiableList(qc0List);
    }

    public List<tu0> getTu0List() {
        return Collections.unmodifiableList(tu0List);
    }

    public List<a91> getA91List() {
        return Collections.unmodifiableList(a91List);
    }

    public List<kl1> getKl1List() {
        return Collections.unmodifiableList(kl1List);
    }

    public List<cu1> getCu1List() {
        return Collections.unmodifiableList(cu1List);
    }

    public List<e8> getE8List() {
        return Collections.unmodifiableList(e8List);
    }

    public List<hm> getHmList() {
        return Collections.unmodifiableList(hmList);
    }

    public List<bz> getBzList() {
        return Collections.unmodifiableList(bzList);
    }

    public List<ef0> getEf0List() {
        return Collections.unmodifiableList(ef0List);
    }

    public List<av0> getAv0List() {
        return Collections.unmodifiableList(av0List);
    }

    public List<c91> getC91List() {
        return Collections.unmodifiableList(c91List);
    }

    public List<ml1> getMl1List() {
        return Collections.unmodifiableList(ml1List);
    }

    public List<ju1> getJu1List() {
        return Collections.unmodifiableList(ju1List);
    }

    public List<h8> getH8List() {
        return Collections.unmodifiableList(h8List);
    }

    public List<mm> getMmList() {
        return Collections.unmodifiableList(mmList);
    }

    public List<w00> getW00List() {
        return Collections.unmodifiableList(w00List);
    }

    public List<hf0> getHf0List() {
        return Collections.unmodifiableList(hf0List);
    }

    public List<sv0> getSv0List() {
        return Collections.unmodifiableList(sv0List);
    }

    public List<f91> getF91List() {
        return Collections.unmodifiableList(f91List);
    }

    public List<tl1> getTl1List() {
        return Collections.unmodifiableList(tl1List);
    }

    public List<nu1> getNu1List() {
        return Collections.unmodifiableList(nu1List);
    }

    public List<m8> getM8List() {
        return Collections.unmodifiableList(m8List);
    }

    public List<pm> getPmList() {
        return Collections.unmodifiableList(pmList);
    }

    public List<y00> getY00List() {
        return Collections.unmodifiableList(y00List);
    }

    public List<of0> getOf0List() {
        return Collections.unmodifiableList(of0List);
    }

    public List<cw0> getCw0List() {
        return Collections.unmodifiableList(cw0List);
    }

    public List<ta1> getTa1List() {
        return Collections.unmodifiableList(ta1List);
    }

    public List<dm1> getDm1List() {
        return Collections.unmodifiableList(dm1List);
    }

    public List<pu1> getPu1List() {
        return Collections.unmodifiableList(pu1List);
    }

    public List<o8> getO8List() {
        return Collections.unmodifiableList(o8List);
    }

    public List<kn> getKnList() {
        return Collections.unmodifiableList(knList);
    }

    /**
     * The holder has no method that reports which lists hold elements. A caller that needs this
     * has to query the getters one at a time, for example getA10List().isEmpty().
     */
    public List<a10> getA10List() {
        return Collections.unmodifiableList(a10List);
    }

    public List<rf0> getRf0List() {
        return Collections.unmodifiableList(rf0List);
    }

    public List<ew0> getEw0List() {
        return Collections.unmodifiableList(ew0List);
    }

    public List<va1> getVa1List() {
        return Collections.unmodifiableList(va1List);
    }

    public List<fm1> getFm1List() {
        return Collections.unmodifiableList(fm1List);
    }

    public List<xu1> getXu1List() {
        return Collections.unmodifiableList(xu1List);
    }

    public List<s8> getS8List() {
        return Collections.unmodifiableList(s8List);
    }

    public List<mn> getMnList() {
        return Collections.unmodifiableList(mnList);
    }

    public List<x30> getX30List() {
        return Collections.unmodifiableList(x30List);
    }

    public List<pg0> getPg0List() {
        return Collections.unmodifiableList(pg0List);
    }

    public List<iw0> getIw0List() {
        return Collections.unmodifiableList(iw0List);
    }

    public List<ab1> getAb1List() {
        return Collections.unmodifiableList(ab1List);
    }

    public List<lm1> getLm1List() {
        return Collections.unmodifiableList(lm1List);
    }

    public List<hv1> getHv1List() {
        return Collections.unmodifiableList(hv1List);
    }

    public List<v8> getV8List() {
        return Collections.unmodifiableList(v8List);
    }

    /**
     * Views of different lists in the same holder are independent. Appending to qnList changes
     * what getQnList() returns, but not what getN40List() or any other getter returns.
     */
    public List<qn> getQnList() {
        return Collections.unmodifiableList(qnList);
    }

    public List<n40> getN40List() {
        return Collections.unmodifiableList(n40List);
    }

    public List<rg0> getRg0List() {
        return Collections.unmodifiableList(rg0List);
    }

    public List<kw0> getKw0List() {
        return Collections.unmodifiableList(kw0List);
    }

    public List<ob1> getOb1List() {
        return Collections.unmodifiableList(ob1List);
    }

    public List<om1> getOm1List() {
        return Collections.unmodifiableList(om1List);
    }

    public List<jv1> getJv1List() {
        return Collections.unmodifiableList(jv1List);
    }

    public List<z8> getZ8List() {
        return Collections.unmodifiableList(z8List);
    }

    public List<sn> getSnList() {
        return Collections.unmodifiableList(snList);
    }

    public List<z50> getZ50List() {
        return Collections.unmodifiableList(z50List);
    }

    public List<wg0> getWg0List() {
        return Collections.unmodifiableList(wg0List);
    }

    public List<fx0> getFx0List() {
        return Collections.unmodifiableList(fx0List);
    }

    public List<qb1> getQb1List() {
        return Collections.unmodifiableList(qb1List);
    }

    public List<wm1> getWm1List() {
        return Collections.unmodifiableList(wm1List);
    }

    public List<lv1> getLv1List() {
        return Collections.unmodifiableList(lv1List);
    }

    public List<k9> getK9List() {
        return Collections.unmodifiableList(k9List);
    }

    public List<fo> getFoList() {
        return Collections.unmodifiableList(foList);
    }

    public List<g60> getG60List() {
        return Collections.unmodifiableList(g60List);
    }

    public List<yg0> getYg0List() {
        return Collections.unmodifiableList(yg0List);
    }

    public List<ix0> getIx0List() {
        return Collections.unmodifiableList(ix0List);
    }

    public List<tb1> getTb1List() {
        return Collections.unmodifiableList(tb1List);
    }

    public List<bn1> getBn1List() {
        return Collections.unmodifiableList(bn1List);
    }

    public List<ov1> getOv1List() {
        return Collections.unmodifiableList(ov1List);
    }

    public List<p9> getP9List() {
        return Collections.unmodifiableList(p9List);
    }

    public List<oo> getOoList() {
        return Collections.unmodifiableList(ooList);
    }

    public List<k60> getK60List() {
        return Collections.unmodifiableList(k60List);
    }

    public List<sh0> getSh0List() {
        return Collections.unmodifiableList(sh0List);
    }

    public List<px0> getPx0List() {
        return Collections.unmodifiableList(px0List);
    }

    public List<zb1> getZb1List() {
        return Collections.unmodifiableList(zb1List);
    }

    public List<fn1> getFn1List() {
        return Collections.unmodifiableList(fn1List);
    }

    public List<iw1> getIw1List() {
        return Collections.unmodifiableList(iw1List);
    }

    /**
     * The fields are package-private, so for code outside the package this getter is the only
     * access to r9List. Such code can neither append nor remove, so every change has to come from
     * package code.
     */
    public List<r9> getR9List() {
        return Collections.unmodifiableList(r9List);
    }

    public List<cp> getCpList() {
        return Collections.unmodifiableList(cpList);
    }

    public List<q60> getQ60List() {
        return Collections.unmodifiableList(q60List);
    }

    public List<oi0> getOi0List() {
        return Collections.unmodifiableList(oi0List);
    }

    public List<rx0> getRx0List() {
        return Collections.unmodifiableList(rx0List);
    }

    public List<ec1> getEc1List() {
        return Collections.unmodifiableList(ec1List);
    }

    public List<hn1> getHn1List() {
        return Collections.unmodifiableList(hn1List);
    }

    public List<lw1> getLw1List() {
        return Collections.unmodifiableList(lw1List);
    }

    public List<u9> getU9List() {
        return Collections.unmodifiableList(u9List);
    }

    public List<hp> getHpList() {
        return Collections.unmodifiableList(hpList);
    }

    public List<v60> getV60List() {
        return Collections.unmodifiableList(v60List);
    }

    public List<ri0> getRi0List() {
        return Collections.unmodifiableList(ri0List);
    }

    public List<zx0> getZx0List() {
        return Collections.unmodifiableList(zx0List);
    }

    public List<jc1> getJc1List() {
        return Collections.unmodifiableList(jc1List);
    }

    public List<ln1> getLn1List() {
        return Collections.unmodifiableList(ln1List);
    }

    public List<nw1> getNw1List() {
        return Collections.unmodifiableList(nw1List);
    }

    public List<w9> getW9List() {
        return Collections.unmodifiableList(w9List);
    }

    public List<qr> getQrList() {
        return Collections.unmodifiableList(qrList);
    }

    public List<y60> getY60List() {
        return Collections.unmodifiableList(y60List);
    }

    public List<lj0> getLj0List() {
        return Collections.unmodifiableList(lj0List);
    }

    public List<iy0> getIy0List() {
        return Collections.unmodifiableList(iy0List);
    }

    public List<lc1> getLc1List() {
        return Collections.unmodifiableList(lc1List);
    }

    public List<nn1> getNn1List() {
        return Collections.unmodifiableList(nn1List);
    }

    public List<ax1> getAx1List() {
        return Collections.unmodifiableList(ax1List);
    }

    public List<aa> getAaList() {
        return Collections.unmodifiableList(aaList);
    }

    public List<ur> getUrList() {
        return Collections.unmodifiableList(urList);
    }

    public List<g70> getG70List() {
        return Collections.unmodifiableList(g70List);
    }

    public List<yj0> getYj0List() {
        return Collections.unmodifiableList(yj0List);
    }

    public List<ly0> getLy0List() {
        return Collections.unmodifiableList(ly0List);
    }

    public List<nc1> getNc1List() {
        return Collections.unmodifiableList(nc1List);
    }

    public List<tn1> getTn1List() {
        return Collections.unmodifiableList(tn1List);
    }

    public List<ca> getCaList() {
        return Collections.unmodifiableList(caList);
    }

    public List<xr> getXrList() {
        return Collections.unmodifiableList(xrList);
    }

    public List<i70> getI70List() {
        return Collections.unmodifiableList(i70List);
    }

    public List<hm0> getHm0List() {
        return Collections.unmodifiableList(hm0List);
    }

    public List<ny0> getNy0List() {
        return Collections.unmodifiableList(ny0List);
    }

    public List<qc1> getQc1List() {
        return Collections.unmodifiableList(qc1List);
    }

    public List<yn1> getYn1List() {
        return Collections.unmodifiableList(yn1List);
    }

    public List<ea> getEaList() {
        return Collections.unmodifiableList(eaList);
    }

    public List<bs> getBsList() {
        return Collections.unmodifiableList(bsList);
    }

    public List<k70> getK70List() {
        return Collections.unmodifiableList(k70List);
    }

    public List<jm0> getJm0List() {
        return Collections.unmodifiableList(jm0List);
    }

    public List<qy0> getQy0List() {
        return Collections.unmodifiableList(qy0List);
    }

    public List<ad1> getAd1List() {
        return Collections.unmodifiableList(ad1List);
    }

    public List<bo1> getBo1List() {
        return Collections.unmodifiableList(bo1List);
    }

    public List<la> getLaList() {
        return Collections.unmodifiableList(laList);
    }

    public List<es> getEsList() {
        return Collections.unmodifiableList(esList);
    }

    public List<m70> getM70List() {
        return Collections.unmodifiableList(m70List);
    }

    public List<qm0> getQm0List() {
        return Collections.unmodifiableList(qm0List);
    }

    public List<ty0> getTy0List() {
        return Collections.unmodifiableList(ty0List);
    }

    public List<dd1> getDd1List() {
        return Collections.unmodifiableList(dd1List);
    }

    /**
     * A view holds a reference to its backing list. A caller that keeps the result of getFo1List()
     * therefore keeps fo1List reachable even after the holder itself is no longer referenced.
     */
    public List<fo1> getFo1List() {
        return Collections.unmodifiableList(fo1List);
    }

    public List<na> getNaList() {
        return Collections.unmodifiableList(naList);
    }

    public List<gs> getGsList() {
        return Collections.unmodifiableList(gsList);
    }

    public List<p70> getP70List() {
        return Collections.unmodifiableList(p70List);
    }

    public List<tm0> getTm0List() {
        return Collections.unmodifiableList(tm0List);
    }

    public List<wy0> getWy0List() {
        return Collections.unmodifiableList(wy0List);
    }

    public List<fd1> getFd1List() {
        return Collections.unmodifiableList(fd1List);
    }

    public List<ho1> getHo1List() {
        return Collections.unmodifiableList(ho1List);
    }

    public List<ab> getAbList() {
        return Collections.unmodifiableList(abList);
    }

    public List<ps> getPsList() {
        return Collections.unmodifiableList(psList);
    }

    public List<d80> getD80List() {
        return Collections.unmodifiableList(d80List);
    }

    public List<vm0> getVm0List() {
        return Collections.unmodifiableList(vm0List);
    }

    public List<fz0> getFz0List() {
        return Collections.unmodifiableList(fz0List);
    }

    public List<kd1> getKd1List() {
        return Collections.unmodifiableList(kd1List);
    }

    public List<lo1> getLo1List() {
        return Collections.unmodifiableList(lo1List);
    }

    public List<kb> getKbList() {
        return Collections.unmodifiableList(kbList);
    }

    public List<rs> getRsList() {
        return Collections.unmodifiableList(rsList);
    }

    public List<l80> getL80List() {
        return Collections.unmodifiableList(l80List);
    }

    public List<zm0> getZm0List() {
        return Collections.unmodifiableList(zm0List);
    }

    public List<m01> getM01List() {
        return Collections.unmodifiableList(m01List);
    }

    public List<pd1> getPd1List() {
        return Collections.unmodifiableList(pd1List);
    }

    public List<up1> getUp1List() {
        return Collections.unmodifiableList(up1List);
    }

    public List<rb> getRbList() {
        return Collections.unmodifiableList(rbList);
    }

    public List<us> getUsList() {
        return Collections.unmodifiableList(usList);
    }

    public List<p80> getP80List() {
        return Collections.unmodifiableList(p80List);
    }

    public List<fn0> getFn0List() {
        return Collections.unmodifiableList(fn0List);
    }

    /**
     * Keeping the result in a local variable is enough for repeated reads within one method.
     * Calling getV01List again only creates another wrapper over the same v01List, with the same
     * contents at that moment.
     */
    public List<v01> getV01List() {
        return Collections.unmodifiableList(v01List);
    }

    public List<vd1> getVd1List() {
        return Collections.unmodifiableList(vd1List);
    }

    public List<wp1> getWp1List() {
        return Collections.unmodifiableList(wp1List);
    }

    public List<dc> getDcList() {
        return Collections.unmodifiableList(dcList);
    }

    public List<ws> getWsList() {
        return Collections.unmodifiableList(wsList);
    }

    public List<r80> getR80List() {
        return Collections.unmodifiableList(r80List);
    }

    public List<ln0> getLn0List() {
        return Collections.unmodifiableList(ln0List);
    }

    public List<x01> getX01List() {
        return Collections.unmodifiableList(x01List);
    }

    public List<yd1> getYd1List() {
        return Collections.unmodifiableList(yd1List);
    }

    public List<yp1> getYp1List() {
        return Collections.unmodifiableList(yp1List);
    }

    public List<fc> getFcList() {
        return Collections.unmodifiableList(fcList);
    }

    public List<ct> getCtList() {
        return Collections.unmodifiableList(ctList);
    }

    public List<t80> getT80List() {
        return Collections.unmodifiableList(t80List);
    }

    public List<sn0> getSn0List() {
        return Collections.unmodifiableList(sn0List);
    }

    public List<d11> getD11List() {
        return Collections.unmodifiableList(d11List);
    }

    public List<ae1> getAe1List() {
        return Collections.unmodifiableList(ae1List);
    }

    public List<aq1> getAq1List() {
        return Collections.unmodifiableList(aq1List);
    }

    public List<hc> getHcList() {
        return Collections.unmodifiableList(hcList);
    }

    public List<pt> getPtList() {
        return Collections.unmodifiableList(ptList);
    }

    public List<x80> getX80List() {
        return Collections.unmodifiableList(x80List);
    }

    public List<un0> getUn0List() {
        return Collections.unmodifiableList(un0List);
    }

    public List<h11> getH11List() {
        return Collections.unmodifiableList(h11List);
    }

    public List<ee1> getEe1List() {
        return Collections.unmodifiableList(ee1List);
    }

    public List<cq1> getCq1List() {
        return Collections.unmodifiableList(cq1List);
    }

    /**
     * The element type here has a one-letter name, but the getter follows the same pattern as the
     * others and returns a read-only view over xList.
     */
    public List<x> getXList() {
        return Collections.unmodifiableList(xList);
    }

    public List<jc> getJcList() {
        return Collections.unmodifiableList(jcList);
    }

    public List<wt> getWtList() {
        return Collections.unmodifiableList(wtList);
    }

    public List<z80> getZ80List() {
        return Collections.unmodifiableList(z80List);
    }

    public List<xn0> getXn0List() {
        return Collections.unmodifiableList(xn0List);
    }

    public List<d21> getD21List() {
        return Collections.unmodifiableList(d21List);
    }

    public List<ie1> getIe1List() {
        return Collections.unmodifiableList(ie1List);
    }

    public List<eq1> getEq1List() {
        return Collections.unmodifiableList(eq1List);
    }

    public List<t0> getT0List() {
        return Collections.unmodifiableList(t0List);
    }

    public List<lc> getLcList() {
        return Collections.unmodifiableList(lcList);
    }

    public List<yt> getYtList() {
        return Collections.unmodifiableList(ytList);
    }

    public List<b90> getB90List() {
        return Collections.unmodifiableList(b90List);
    }

    public List<zn0> getZn0List() {
        return Collections.unmodifiableList(zn0List);
    }

    public List<i21> getI21List() {
        return Collections.unmodifiableList(i21List);
    }

    public List<ke1> getKe1List() {
        return Collections.unmodifiableList(ke1List);
    }

    public List<iq1> getIq1List() {
        return Collections.unmodifiableList(iq1List);
    }

    public List<v0> getV0List() {
        return Collections.unmodifiableList(v0List);
    }

    public List<nc> getNcList() {
        return Collections.unmodifiableList(ncList);
    }

    public List<au> getAuList() {
        return Collections.unmodifiableList(auList);
    }

    public List<e90> getE90List() {
        return Collections.unmodifiableList(e90List);
    }

    public List<go0> getGo0List() {
        return Collections.unmodifiableList(go0List);
    }

    public List<u31> getU31List() {
        return Collections.unmodifiableList(u31List);
    }

    public List<me1> getMe1List() {
        return Collections.unmodifiableList(me1List);
    }

    public List<kq1> getKq1List() {
        return Collections.unmodifiableList(kq1List);
    }

    public List<x0> getX0List() {
        return Collections.unmodifiableList(x0List);
    }

    public List<pd> getPdList() {
        return Collections.unmodifiableList(pdList);
    }

    /**
     * containsAll on the view checks each argument element with contains. As a result,
     * getDuList().containsAll(List.of()) is true even when duList is empty.
     */
    public List<du> getDuList() {
        return Collections.unmodifiableList(duList);
    }

    public List<k90> getK90List() {
        return Collections.unmodifiableList(k90List);
    }

    public List<fp0> getFp0List() {
        return Collections.unmodifiableList(fp0List);
    }

    public List<w31> getW31List() {
        return Collections.unmodifiableList(w31List);
    }

    public List<oe1> getOe1List() {
        return Collections.unmodifiableList(oe1List);
    }

    public List<mq1> getMq1List() {
        return Collections.unmodifiableList(mq1List);
    }

    public List<z0> getZ0List() {
        return Collections.unmodifiableList(z0List);
    }

    public List<td> getTdList() {
        return Collections.unmodifiableList(tdList);
    }

    public List<fu> getFuList() {
        return Collections.unmodifiableList(fuList);
    }

    public List<m90> getM90List() {
        return Collections.unmodifiableList(m90List);
    }

    public List<ip0> getIp0List() {
        return Collections.unmodifiableList(ip0List);
    }

    public List<e41> getE41List() {
        return Collections.unmodifiableList(e41List);
    }

    public List<qe1> getQe1List() {
        return Collections.unmodifiableList(qe1List);
    }

    public List<oq1> getOq1List() {
        return Collections.unmodifiableList(oq1List);
    }

    public List<b1> getB1List() {
        return Collections.unmodifiableList(b1List);
    }

    public List<xd> getXdList() {
        return Collections.unmodifiableList(xdList);
    }

    public List<hu> getHuList() {
        return Collections.unmodifiableList(huList);
    }

    public List<z90> getZ90List() {
        return Collections.unmodifiableList(z90List);
    }

    public List<kp0> getKp0List() {
        return Collections.unmodifiableList(kp0List);
    }

    public List<g41> getG41List() {
        return Collections.unmodifiableList(g41List);
    }

    public List<se1> getSe1List() {
        return Collections.unmodifiableList(se1List);
    }

    public List<qq1> getQq1List() {
        return Collections.unmodifiableList(qq1List);
    }

    public List<d1> getD1List() {
        return Collections.unmodifiableList(d1List);
    }

    public List<ae> getAeList() {
        return Collections.unmodifiableList(aeList);
    }

    /**
     * The view is typed as plain List, so code that tries to modify it compiles without complaint.
     * The failure only shows up at run time, as UnsupportedOperationException at the point where
     * the modification is attempted.
     */
    public List<nu> getNuList() {
        return Collections.unmodifiableList(nuList);
    }

    public List<da0> getDa0List() {
        return Collections.unmodifiableList(da0List);
    }

    public List<sp0> getSp0List() {
        return Collections.unmodifiableList(sp0List);
    }

    public List<i41> getI41List() {
        return Collections.unmodifiableList(i41List);
    }

    public List<ve1> getVe1List() {
        return Collections.unmodifiableList(ve1List);
    }

    public List<sq1> getSq1List() {
        return Collections.unmodifiableList(sq1List);
    }

    public List<f1> getF1List() {
        return Collections.unmodifiableList(f1List);
    }

    public List<de> getDeList() {
        return Collections.unmodifiableList(deList);
    }

    public List<su> getSuList() {
        return Collections.unmodifiableList(suList);
    }

    public List<ja0> getJa0List() {
        return Collections.unmodifiableList(ja0List);
    }

    public List<up0> getUp0List() {
        return Collections.unmodifiableList(up0List);
    }

    public List<k41> getK41List() {
        return Collections.unmodifiableList(k41List);
    }

    public List<xe1> getXe1List() {
        return Collections.unmodifiableList(xe1List);
    }

    public List<uq1> getUq1List() {
        return Collections.unmodifiableList(uq1List);
    }

    public List<u1> getU1List() {
        return Collections.unmodifiableList(u1List);
    }

    public List<fe> getFeList() {
        return Collections.unmodifiableList(feList);
    }

    public List<vu> getVuList() {
        return Collections.unmodifiableList(vuList);
    }

    public List<ra0> getRa0List() {
        return Collections.unmodifiableList(ra0List);
    }

    public List<wp0> getWp0List() {
        return Collections.unmodifiableList(wp0List);
    }

    public List<q41> getQ41List() {
        return Collections.unmodifiableList(q41List);
    }

    public List<ze1> getZe1List() {
        return Collections.unmodifiableList(ze1List);
    }

    public List<wq1> getWq1List() {
        return Collections.unmodifiableList(wq1List);
    }

    public List<a2> getA2List() {
        return Collections.unmodifiableList(a2List);
    }

    public List<pe> getPeList() {
        return Collections.unmodifiableList(peList);
    }

    public List<iv> getIvList() {
        return Collections.unmodifiableList(ivList);
    }

    /**
     * If package code stored null in ta0List, the view returns null at that index, and
     * contains(null) is true. Nothing here filters such entries out.
     */
    public List<ta0> getTa0List() {
        return Collections.unmodifiableList(ta0List);
    }

    public List<yp0> getYp0List() {
        return Collections.unmodifiableList(yp0List);
    }

    public List<w41> getW41List() {
        return Collections.unmodifiableList(w41List);
    }

    public List<df1> getDf1List() {
        return Collections.unmodifiableList(df1List);
    }

    public List<zq1> getZq1List() {
        return Collections.unmodifiableList(zq1List);
    }

    public List<c2> getC2List() {
        return Collections.unmodifiableList(c2List);
    }

    public List<re> getReList() {
        return Collections.unmodifiableList(reList);
    }

    public List<qv> getQvList() {
        return Collections.unmodifiableList(qvList);
    }

    public List<za0> getZa0List() {
        return Collections.unmodifiableList(za0List);
    }

    public List<fq0> getFq0List() {
        return Collections.unmodifiableList(fq0List);
    }

    public List<y41> getY41List() {
        return Collections.unmodifiableList(y41List);
    }

    public List<hf1> getHf1List() {
        return Collections.unmodifiableList(hf1List);
    }

    public List<es1> getEs1List() {
        return Collections.unmodifiableList(es1List);
    }

    public List<k2> getK2List() {
        return Collections.unmodifiableList(k2List);
    }

    public List<cf> getCfList() {
        return Collections.unmodifiableList(cfList);
    }

    public List<sv> getSvList() {
        return Collections.unmodifiableList(svList);
    }

    public List<cb0> getCb0List() {
        return Collections.unmodifiableList(cb0List);
    }

    public List<kq0> getKq0List() {
        return Collections.unmodifiableList(kq0List);
    }

    public List<j51> getJ51List() {
        return Collections.unmodifiableList(j51List);
    }

    public List<vf1> getVf1List() {
        return Collections.unmodifiableList(vf1List);
    }

    public List<ks1> getKs1List() {
        return Collections.unmodifiableList(ks1List);
    }

    public List<n3> getN3List() {
        return Collections.unmodifiableList(n3List);
    }

    public List<ef> getEfList() {
        return Collections.unmodifiableList(efList);
    }

    public List<aw> getAwList() {
        return Collections.unmodifiableList(awList);
    }

    /**
     * The only limit on the number of elements is what an ArrayList can hold. size() returns an
     * int, and nothing here caps how many elements package code appends to eb0List.
     */
    public List<eb0> getEb0List() {
        return Collections.unmodifiableList(eb0List);
    }

    public List<jr0> getJr0List() {
        return Collections.unmodifiableList(jr0List);
    }

    public List<v51> getV51List() {
        return Collections.unmodifiableList(v51List);
    }

    public List<xf1> getXf1List() {
        return Collections.unmodifiableList(xf1List);
    }

    public List<ms1> getMs1List() {
        return Collections.unmodifiableList(ms1List);
    }

    public List<u3> getU3List() {
        return Collections.unmodifiableList(u3List);
    }

    public List<of> getOfList() {
        return Collections.unmodifiableList(ofList);
    }

    public List<cw> getCwList() {
        return Collections.unmodifiableList(cwList);
    }

    public List<hb0> getHb0List() {
        return Collections.unmodifiableList(hb0List);
    }

    public List<lr0> getLr0List() {
        return Collections.unmodifiableList(lr0List);
    }

    public List<x51> getX51List() {
        return Collections.unmodifiableList(x51List);
    }

    public List<eg1> getEg1List() {
        return Collections.unmodifiableList(eg1List);
    }

    public List<os1> getOs1List() {
        return Collections.unmodifiableList(os1List);
    }

    public List<o4> getO4List() {
        return Collections.unmodifiableList(o4List);
    }

    public List<wf> getWfList() {
        return Collections.unmodifiableList(wfList);
    }

    public List<fw> getFwList() {
        return Collections.unmodifiableList(fwList);
    }

    public List<kb0> getKb0List() {
        return Collections.unmodifiableList(kb0List);
    }

    public List<nr0> getNr0List() {
        return Collections.unmodifiableList(nr0List);
    }

    public List<b61> getB61List() {
        return Collections.unmodifiableList(b61List);
    }

    public List<hg1> getHg1List() {
        return Collections.unmodifiableList(hg1List);
    }

    public List<qs1> getQs1List() {
        return Collections.unmodifiableList(qs1List);
    }

    public List<r4> getR4List() {
        return Collections.unmodifiableList(r4List);
    }

    public List<yf> getYfList() {
        return Collections.unmodifiableList(yfList);
    }

    public List<hw> getHwList() {
        return Collections.unmodifiableList(hwList);
    }

    public List<ob0> getOb0List() {
        return Collections.unmodifiableList(ob0List);
    }

    public List<qr0> getQr0List() {
        return Collections.unmodifiableList(qr0List);
    }

    /**
     * The view's size is the size of p61List at the moment of the call. For example, after three
     * appends and one removal by package code, size() is 2.
     */
    public List<p61> getP61List() {
        return Collections.unmodifiableList(p61List);
    }

    public List<lg1> getLg1List() {
        return Collections.unmodifiableList(lg1List);
    }

    public List<ss1> getSs1List() {
        return Collections.unmodifiableList(ss1List);
    }

    public List<t4> getT4List() {
        return Collections.unmodifiableList(t4List);
    }

    public List<tg> getTgList() {
        return Collections.unmodifiableList(tgList);
    }

    public List<gx> getGxList() {
        return Collections.unmodifiableList(gxList);
    }

    public List<qb0> getQb0List() {
        return Collections.unmodifiableList(qb0List);
    }

    public List<fs0> getFs0List() {
        return Collections.unmodifiableList(fs0List);
    }

    public List<r61> getR61List() {
        return Collections.unmodifiableList(r61List);
    }

    public List<ng1> getNg1List() {
        return Collections.unmodifiableList(ng1List);
    }

    public List<vs1> getVs1List() {
        return Collections.unmodifiableList(vs1List);
    }

    public List<w4> getW4List() {
        return Collections.unmodifiableList(w4List);
    }

    public List<nh> getNhList() {
        return Collections.unmodifiableList(nhList);
    }

    public List<ix> getIxList() {
        return Collections.unmodifiableList(ixList);
    }

    public List<sb0> getSb0List() {
        return Collections.unmodifiableList(sb0List);
    }

    public List<hs0> getHs0List() {
        return Collections.unmodifiableList(hs0List);
    }

    public List<t61> getT61List() {
        return Collections.unmodifiableList(t61List);
    }

    public List<rg1> getRg1List() {
        return Collections.unmodifiableList(rg1List);
    }

    public List<xs1> getXs1List() {
        return Collections.unmodifiableList(xs1List);
    }

    public List<y4> getY4List() {
        return Collections.unmodifiableList(y4List);
    }

    public List<pi> getPiList() {
        return Collections.unmodifiableList(piList);
    }

    public List<kx> getKxList() {
        return Collections.unmodifiableList(kxList);
    }

    public List<ub0> getUb0List() {
        return Collections.unmodifiableList(ub0List);
    }

    public List<ns0> getNs0List() {
        return Collections.unmodifiableList(ns0List);
    }

    public List<x61> getX61List() {
        return Collections.unmodifiableList(x61List);
    }

    /**
     * A for-each loop over the view uses iterator(), so the same read-only and fail-fast rules as
     * the backing eh1List iterator apply. On an empty list, hasNext is false straight away and the
     * loop body never runs.
     */
    public List<eh1> getEh1List() {
        return Collections.unmodifiableList(eh1List);
    }

    public List<at1> getAt1List() {
        return Collections.unmodifiableList(at1List);
    }

    public List<a5> getA5List() {
        return Collections.unmodifiableList(a5List);
    }

    public List<oj> getOjList() {
        return Collections.unmodifiableList(ojList);
    }

    public List<mx> getMxList() {
        return Collections.unmodifiableList(mxList);
    }

    public List<wb0> getWb0List() {
        return Collections.unmodifiableList(wb0List);
    }

    public List<ps0> getPs0List() {
        return Collections.unmodifiableList(ps0List);
    }

    public List<c71> getC71List() {
        return Collections.unmodifiableList(c71List);
    }

    public List<gh1> getGh1List() {
        return Collections.unmodifiableList(gh1List);
    }

    public List<ct1> getCt1List() {
        return Collections.unmodifiableList(ct1List);
    }

    public List<u5> getU5List() {
        return Collections.unmodifiableList(u5List);
    }

    public List<qj> getQjList() {
        return Collections.unmodifiableList(qjList);
    }

    public List<ox> getOxList() {
        return Collections.unmodifiableList(oxList);
    }

    public List<ac0> getAc0List() {
        return Collections.unmodifiableList(ac0List);
    }

    public List<ts0> getTs0List() {
        return Collections.unmodifiableList(ts0List);
    }

    public List<e71> getE71List() {
        return Collections.unmodifiableList(e71List);
    }

    public List<ih1> getIh1List() {
        return Collections.unmodifiableList(ih1List);
    }

    public List<et1> getEt1List() {
        return Collections.unmodifiableList(et1List);
    }

    public List<p6> getP6List() {
        return Collections.unmodifiableList(p6List);
    }

    public List<tj> getTjList() {
        return Collections.unmodifiableList(tjList);
    }

    public List<qx> getQxList() {
        return Collections.unmodifiableList(qxList);
    }

    public List<cc0> getCc0List() {
        return Collections.unmodifiableList(cc0List);
    }

    public List<xs0> getXs0List() {
        return Collections.unmodifiableList(xs0List);
    }

    public List<g71> getG71List() {
        return Collections.unmodifiableList(g71List);
    }

    public List<oh1> getOh1List() {
        return Collections.unmodifiableList(oh1List);
    }

    public List<it1> getIt1List() {
        return Collections.unmodifiableList(it1List);
    }

    /**
     * get(size() - 1) returns the most recently appended element, because appends go to the end of
     * v6List. On an empty list it throws IndexOutOfBoundsException, since the computed index is
     * -1.
     */
    public List<v6> getV6List() {
        return Collections.unmodifiableList(v6List);
    }

    public List<yj> getYjList() {
        return Collections.unmodifiableList(yjList);
    }

    public List<sx> getSxList() {
        return Collections.unmodifiableList(sxList);
    }

    public List<ec0> getEc0List() {
        return Collections.unmodifiableList(ec0List);
    }

    public List<ft0> getFt0List() {
        return Collections.unmodifiableList(ft0List);
    }

    public List<j71> getJ71List() {
        return Collections.unmodifiableList(j71List);
    }

    public List<rh1> getRh1List() {
        return Collections.unmodifiableList(rh1List);
    }

    public List<kt1> getKt1List() {
        return Collections.unmodifiableList(kt1List);
    }

    public List<x6> getX6List() {
        return Collections.unmodifiableList(x6List);
    }

    public List<ak> getAkList() {
        return Collections.unmodifiableList(akList);
    }

    public List<xx> getXxList() {
        return Collections.unmodifiableList(xxList);
    }

    public List<gc0> getGc0List() {
        return Collections.unmodifiableList(gc0List);
    }

    public List<ht0> getHt0List() {
        return Collections.unmodifiableList(ht0List);
    }

    public List<n71> getN71List() {
        return Collections.unmodifiableList(n71List);
    }

    public List<xh1> getXh1List() {
        return Collections.unmodifiableList(xh1List);
    }

    public List<mt1> getMt1List() {
        return Collections.unmodifiableList(mt1List);
    }

    public List<g7> getG7List() {
        return Collections.unmodifiableList(g7List);
    }

    public List<rk> getRkList() {
        return Collections.unmodifiableList(rkList);
    }

    public List<ey> getEyList() {
        return Collections.unmodifiableList(eyList);
    }

    public List<ic0> getIc0List() {
        return Collections.unmodifiableList(ic0List);
    }

    public List<jt0> getJt0List() {
        return Collections.unmodifiableList(jt0List);
    }

    public List<y71> getY71List() {
        return Collections.unmodifiableList(y71List);
    }

    public List<ji1> getJi1List() {
        return Collections.unmodifiableList(ji1List);
    }

    public List<ot1> getOt1List() {
        return Collections.unmodifiableList(ot1List);
    }

    public List<p7> getP7List() {
        return Collections.unmodifiableList(p7List);
    }

    public List<yl> getYlList() {
        return Collections.unmodifiableList(ylList);
    }

    public List<jy> getJyList() {
        return Collections.unmodifiableList(jyList);
    }

    public List<kc0> getKc0List() {
        return Collections.unmodifiableList(kc0List);
    }

    public List<lt0> getLt0List() {
        return Collections.unmodifiableList(lt0List);
    }

    public List<r81> getR81List() {
        return Collections.unmodifiableList(r81List);
    }

    public List<pi1> getPi1List() {
        return Collections.unmodifiableList(pi1List);
    }

    /**
     * This is the last getter. Like the rest, it wraps only its own list, here rt1List, so each
     * new list field needs its own getter of this shape before outside callers can see it.
     */
    public List<rt1> getRt1List() {
        return Collections.unmodifiableList(rt1List);
    }
}
