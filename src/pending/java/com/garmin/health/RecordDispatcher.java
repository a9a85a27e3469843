/*
 * Sorts incoming objects into one shared q10. The bo0 overload of a reads the value of input.h()
 * once. The case for that value wraps input in the class fixed for it and adds the wrapper to the
 * q10 field fixed for it. Values with no case change nothing. The qn overload skips all of this
 * and adds its argument as it is to O6. Both overloads write into the same q10, which is built
 * with the dispatcher and never replaced, and getRegistry returns that very object, so a caller
 * holding it sees every later addition. The three methods can be called in any order.
 */
package com.garmin.health;

public class RecordDispatcher implements no0, rn {
  /**
   * Created once when the dispatcher is constructed, before any a call can run, so neither
   * overload needs a null check on it. Because it is final it can never be swapped for another
   * q10, yet its fields change with every dispatched record. Subclasses, which may use this
   * protected field directly, and callers of getRegistry all see the same growing state, not
   * separate copies.
   */
  protected final q10 registry = new q10();

  // Wraps the record in the class for its type number and adds it to the matching list; unknown types are ignored.
  @Override
  public void a(bo0 input) {
    // The selector is evaluated exactly once per call, so h() runs once whichever case matches. A
    // null input throws NullPointerException here, before any wrapper is built or anything is
    // added. There is no default label, so a negative value, a value above 425 or one of the
    // unlisted values inside that range returns normally and leaves the registry untouched. Labels
    // are matched by value, not by position, so the order of the cases does not affect which
    // branch runs. Two cases with the same label would not compile.
    switch (input.h()) {
      // Worked case: an input whose h() returns 0 reaches this branch, which builds new zy(input),
      // adds it to registry.a and leaves the switch at the break. The break matters, because
      // without it control would continue into case 1 and the same input would also be wrapped as
      // fe and added to registry.r. Every branch below follows the same three steps with its own
      // class and field.
      case 0: {
        // Java reads registry.a first, then evaluates new zy(input), and only then calls add. If
        // the zy constructor throws, add is never called, nothing is stored for this call, and the
        // exception propagates out of a. Records added by earlier calls stay where they are, since
        // nothing in this method removes anything.
        registry.a.add(new zy(input));
        break;
      }
      case 1: {
        registry.r.add(new fe(input));
        break;
      }
      case 2: {
        registry.y.add(new hp(input));
        break;
      }
      case 3: {
        registry.A.add(new es1(input));
        break;
      }
      case 4: {
        registry.B.add(new hb0(input));
        break;
      }
      case 5: {
        registry.C.add(new t61(input));
        break;
      }
      case 6: {
        registry.D.add(new p9(input));
        break;
      }
      case 7: {
        registry.Y.add(new ax1(input));
        break;
      }
      case 8: {
        registry.a0.add(new za0(input));
        break;
      }
      case 9: {
        registry.d0.add(new ty0(input));
        break;
      }
      case 10: {
        registry.e0.add(new fp0(input));
        break;
      }
      case 11: {
        registry.f0.add(new kn(input));
        break;
      }
      case 12: {
        registry.Z.add(new vf1(input));
        break;
      }
      case 13: {
        registry.g0.add(new ho1(input));
        break;
      }
      case 14: {
        registry.h0.add(new yn1(input));
        break;
      }
      case 15: {
        registry.E0.add(new p70(input));
        break;
      }
      case 16: {
        registry.i0.add(new hn1(input));
        break;
      }
      case 17: {
        registry.k0.add(new lo1(input));
        break;
      }
      case 18: {
        registry.H0.add(new t81(input));
        break;
      }
      case 19: {
        registry.I0.add(new sh0(input));
        break;
      }
      case 20: {
        registry.K0.add(new d21(input));
        break;
      }
      case 21: {
        registry.L0.add(new iv(input));
        break;
      }
      case 22: {
        registry.M0.add(new vd1(input));
        break;
      }
      // Field names do not follow the case numbers: 22 goes to M0, 23 to O0 and 24 to I3. The
      // value, the wrapper class and the target field are tied together only inside each case, so
      // changing a mapping means editing that pair directly, because no field is worked out from
      // the value.
      case 23: {
        registry.O0.add(new oo(input));
        break;
      }
      case 24: {
        registry.I3.add(new dm(input));
        break;
      }
      // No label exists for 25, so 24 is followed straight by 26. An input whose h() returns 25
      // matches nothing, skips every add and returns normally, like any other value without a
      // case.
      case 26: {
        registry.Y1.add(new iw1(input));
        break;
      }
      case 27: {
        registry.a2.add(new nw1(input));
        break;
      }
      case 28: {
        registry.c2.add(new v51(input));
        break;
      }
      case 29: {
        registry.f2.add(new yj0(input));
        break;
      }
      case 30: {
        registry.h2.add(new xu1(input));
        break;
      }
      case 31: {
        registry.R1.add(new qj(input));
        break;
      }
      case 32: {
        registry.S1.add(new tj(input));
        break;
      }
      case 33: {
        registry.g2.add(new wm1(input));
        break;
      }
      case 34: {
        // Here a2 is a class built around input and sent to F0, while registry.a2, filled by case
        // 27, is a field of q10; likewise class c2 (case 83) differs from field c2 (case 28). Java
        // tells them apart by context: a name after new is the class, a name after registry. is
        // the field.
        registry.F0.add(new a2(input));
        break;
      }
      case 35: {
        registry.p.add(new fd1(input));
        break;
      }
      case 36: {
        registry.R3.add(new r61(input));
        break;
      }
      case 37: {
        registry.s.add(new jy(input));
        break;
      }
      case 38: {
        registry.t.add(new go0(input));
        break;
      }
      case 39: {
        registry.u.add(new xx(input));
        break;
      }
      case 40: {
        registry.L3.add(new pt(input));
        break;
      }
      case 41: {
        registry.J3.add(new mm(input));
        break;
      }
      case 42: {
        registry.K3.add(new am(input));
        break;
      }
      case 43: {
        registry.M3.add(new rf0(input));
        break;
      }
      case 44: {
        registry.N3.add(new of0(input));
        break;
      }
      case 45: {
        registry.O3.add(new rh1(input));
        break;
      }
      case 46: {
        registry.Q3.add(new hm(input));
        break;
      }
      case 47: {
        registry.w2.add(new cb0(input));
        break;
      }
      case 48: {
        registry.S3.add(new eb0(input));
        break;
      }
      case 49: {
        registry.b.add(new ly(input));
        break;
      }
      case 50: {
        registry.x2.add(new z8(input));
        break;
      }
      case 51: {
        registry.i2.add(new ab(input));
        break;
      }
      case 52: {
        registry.P3.add(new fm(input));
        break;
      }
      case 53: {
        registry.b0.add(new yd1(input));
        break;
      }
      // Values 54 and 56 have no label, so the sequence runs 53 → b0, 55 → o2, 57 → w4. An input
      // reporting either missing value is dropped without notice. Accepting one would need a new
      // case with its own wrapper, field and break.
      case 55: {
        registry.o2.add(new yp0(input));
        break;
      }
      case 57: {
        // u1 is the wrapper class here, and the field registry.u1 is a different member, filled by
        // case 225 with a91 objects.
        registry.w4.add(new u1(input));
        break;
      }
      case 58: {
        registry.u2.add(new p61(input));
        break;
      }
      case 59: {
        registry.q2.add(new r81(input));
        break;
      }
      case 60: {
        registry.r2.add(new v81(input));
        break;
      }
      case 61: {
        registry.U3.add(new qq1(input));
        break;
      }
      case 62: {
        registry.j2.add(new q60(input));
        break;
      }
      case 63: {
        registry.k2.add(new k60(input));
        break;
      }
      case 64: {
        registry.l2.add(new g60(input));
        break;
      }
      case 65: {
        registry.m2.add(new v60(input));
        break;
      }
      case 66: {
        registry.z2.add(new sq1(input));
        break;
      }
      case 67: {
        registry.C2.add(new wq1(input));
        break;
      }
      case 68: {
        registry.D2.add(new kq1(input));
        break;
      }
      case 69: {
        registry.F2.add(new uq1(input));
        break;
      }
      case 70: {
        registry.l0.add(new vm0(input));
        break;
      }
      // Neighbouring values go to unrelated fields: 70 adds a vm0 to l0 and 71 a q41 to p0. Moving
      // an add line to the adjacent case would file those records under the other field, so each
      // pair should be edited in place.
      case 71: {
        registry.p0.add(new q41(input));
        break;
      }
      case 72: {
        registry.Q0.add(new ln1(input));
        break;
      }
      case 73: {
        registry.V3.add(new yl(input));
        break;
      }
      case 74: {
        registry.j0.add(new tn1(input));
        break;
      }
      case 75: {
        registry.B2.add(new oq1(input));
        break;
      }
      case 76: {
        registry.E2.add(new iq1(input));
        break;
      }
      case 77: {
        registry.A2.add(new mq1(input));
        break;
      }
      case 78: {
        registry.q5.add(new kb0(input));
        break;
      }
      case 79: {
        registry.R0.add(new y00(input));
        break;
      }
      case 80: {
        registry.Y3.add(new w4(input));
        break;
      }
      case 81: {
        registry.Z3.add(new a5(input));
        break;
      }
      case 82: {
        registry.W3.add(new o4(input));
        break;
      }
      case 83: {
        registry.E.add(new c2(input));
        break;
      }
      // 84 has no label (83 → E, 85 → a4), so an input reporting 84 leaves every field unchanged.
      case 85: {
        registry.a4.add(new t0(input));
        break;
      }
      case 86: {
        registry.b4.add(new ng1(input));
        break;
      }
      // 87 is skipped as well: 86 goes to b4 and 88 to c4.
      case 88: {
        registry.c4.add(new lg1(input));
        break;
      }
      case 89: {
        registry.v4.add(new ji1(input));
        break;
      }
      case 90: {
        registry.d4.add(new me1(input));
        break;
      }
      case 91: {
        registry.e4.add(new ae1(input));
        break;
      }
      case 92: {
        registry.f4.add(new ke1(input));
        break;
      }
      case 93: {
        registry.g4.add(new qe1(input));
        break;
      }
      // No case for 94: 93 adds to g4 and 95 to h4.
      case 95: {
        registry.h4.add(new ee1(input));
        break;
      }
      // 96, 97 and 98 have no labels; after 95 the next handled value is 99, which wraps input as
      // b90 and adds it to N1.
      case 99: {
        registry.N1.add(new b90(input));
        break;
      }
      case 100: {
        registry.O1.add(new z80(input));
        break;
      }
      case 101: {
        registry.J0.add(new oi0(input));
        break;
      }
      case 102: {
        registry.i4.add(new xs1(input));
        break;
      }
      case 103: {
        registry.n2.add(new wp0(input));
        break;
      }
      case 104: {
        registry.S0.add(new e8(input));
        break;
      }
      case 105: {
        registry.N6.add(new iw0(input));
        break;
      }
      case 106: {
        registry.q.add(new tb1(input));
        break;
      }
      case 107: {
        registry.k4.add(new hc(input));
        break;
      }
      case 108: {
        registry.l4.add(new dc(input));
        break;
      }
      case 109: {
        registry.j4.add(new ie1(input));
        break;
      }
      case 110: {
        registry.m4.add(new oe1(input));
        break;
      }
      case 111: {
        registry.n4.add(new vs1(input));
        break;
      }
      case 112: {
        registry.o4.add(new ve1(input));
        break;
      }
      case 113: {
        registry.T0.add(new wy0(input));
        break;
      }
      case 114: {
        registry.G2.add(new px0(input));
        break;
      }
      case 115: {
        registry.p4.add(new nc(input));
        break;
      }
      case 116: {
        registry.q4.add(new lc(input));
        break;
      }
      case 117: {
        registry.r4.add(new d1(input));
        break;
      }
      case 118: {
        registry.s4.add(new x0(input));
        break;
      }
      case 119: {
        registry.t4.add(new tl1(input));
        break;
      }
      case 120: {
        registry.u4.add(new jc(input));
        break;
      }
      // Values 121 to 124 are absent, so after 120 (jc into u4) the next handled value is 125,
      // which wraps input as pm and adds it to x4.
      case 125: {
        registry.x4.add(new pm(input));
        break;
      }
      case 126: {
        registry.A4.add(new j51(input));
        break;
      }
      case 127: {
        registry.I.add(new pi(input));
        break;
      }
      case 128: {
        registry.U0.add(new pu1(input));
        break;
      }
      case 129: {
        registry.V0.add(new nu1(input));
        break;
      }
      case 130: {
        registry.J2.add(new y60(input));
        break;
      }
      case 131: {
        registry.c0.add(new pd(input));
        break;
      }
      case 132: {
        registry.v2.add(new ta0(input));
        break;
      }
      case 133: {
        registry.z4.add(new yj(input));
        break;
      }
      case 134: {
        registry.y4.add(new ak(input));
        break;
      }
      case 135: {
        registry.B4.add(new fc(input));
        break;
      }
      case 136: {
        registry.C4.add(new se1(input));
        break;
      }
      case 137: {
        registry.d2.add(new bo1(input));
        break;
      }
      case 138: {
        registry.v.add(new sy(input));
        break;
      }
      case 139: {
        registry.F.add(new ri0(input));
        break;
      }
      case 140: {
        registry.W0.add(new a10(input));
        break;
      }
      case 141: {
        registry.X0.add(new r80(input));
        break;
      }
      case 142: {
        registry.W1.add(new g71(input));
        break;
      }
      case 143: {
        registry.A0.add(new lr0(input));
        break;
      }
      case 144: {
        registry.B0.add(new jr0(input));
        break;
      }
      case 145: {
        registry.C3.add(new sn0(input));
        break;
      }
      case 146: {
        registry.D4.add(new at1(input));
        break;
      }
      case 147: {
        registry.J.add(new y71(input));
        break;
      }
      case 148: {
        registry.T1.add(new e71(input));
        break;
      }
      case 149: {
        registry.U1.add(new j71(input));
        break;
      }
      case 150: {
        registry.V1.add(new n71(input));
        break;
      }
      case 151: {
        registry.X1.add(new c71(input));
        break;
      }
      case 152: {
        registry.q0.add(new kp0(input));
        break;
      }
      case 153: {
        registry.E4.add(new ss1(input));
        break;
      }
      // The four values 154 to 157 have no case; 153 adds to E4 and then 158 adds an lw1 to Z1.
      case 158: {
        registry.Z1.add(new lw1(input));
        break;
      }
      case 159: {
        registry.K.add(new ju1(input));
        break;
      }
      case 160: {
        registry.Z0.add(new t80(input));
        break;
      }
      case 161: {
        registry.b1.add(new xd(input));
        break;
      }
      case 162: {
        registry.d.add(new om1(input));
        break;
      }
      case 163: {
        registry.F4.add(new ct1(input));
        break;
      }
      case 164: {
        registry.c1.add(new m90(input));
        break;
      }
      case 165: {
        registry.d1.add(new f1(input));
        break;
      }
      case 166: {
        registry.G4.add(new y4(input));
        break;
      }
      case 167: {
        registry.g1.add(new dm1(input));
        break;
      }
      case 168: {
        registry.N4.add(new un0(input));
        break;
      }
      case 169: {
        registry.i1.add(new mt1(input));
        break;
      }
      case 170: {
        registry.r0.add(new nh(input));
        break;
      }
      case 171: {
        registry.K2.add(new pi1(input));
        break;
      }
      case 172: {
        registry.L2.add(new ri1(input));
        break;
      }
      case 173: {
        registry.M2.add(new wf(input));
        break;
      }
      case 174: {
        registry.j1.add(new qu0(input));
        break;
      }
      case 175: {
        registry.O4.add(new w41(input));
        break;
      }
      case 176: {
        registry.k1.add(new x30(input));
        break;
      }
      case 177: {
        registry.l1.add(new ot0(input));
        break;
      }
      case 178: {
        registry.m1.add(new v6(input));
        break;
      }
      case 179: {
        registry.L.add(new aa(input));
        break;
      }
      case 180: {
        registry.M.add(new ca(input));
        break;
      }
      case 181: {
        registry.N.add(new ea(input));
        break;
      }
      case 182: {
        registry.w.add(new zn0(input));
        break;
      }
      case 183: {
        registry.x.add(new xn0(input));
        break;
      }
      case 184: {
        registry.n1.add(new rt1(input));
        break;
      }
      case 185: {
        registry.o1.add(new yt1(input));
        break;
      }
      case 186: {
        registry.p1.add(new kt1(input));
        break;
      }
      case 187: {
        registry.q1.add(new it1(input));
        break;
      }
      case 188: {
        registry.O.add(new tu0(input));
        break;
      }
      case 189: {
        registry.c.add(new bz(input));
        break;
      }
      case 190: {
        registry.N2.add(new i41(input));
        break;
      }
      case 191: {
        registry.P2.add(new k41(input));
        break;
      }
      case 192: {
        registry.Q2.add(new zx0(input));
        break;
      }
      case 193: {
        registry.R2.add(new oj(input));
        break;
      }
      case 194: {
        registry.S2.add(new va1(input));
        break;
      }
      case 195: {
        registry.r1.add(new hf0(input));
        break;
      }
      case 196: {
        registry.P.add(new n40(input));
        break;
      }
      case 197: {
        registry.V2.add(new td(input));
        break;
      }
      case 198: {
        registry.W2.add(new up1(input));
        break;
      }
      case 199: {
        registry.H4.add(new jv1(input));
        break;
      }
      case 200: {
        registry.I4.add(new aw(input));
        break;
      }
      case 201: {
        registry.J4.add(new sv(input));
        break;
      }
      case 202: {
        registry.K4.add(new qv(input));
        break;
      }
      case 203: {
        registry.Q.add(new w9(input));
        break;
      }
      case 204: {
        registry.T3.add(new ov1(input));
        break;
      }
      case 205: {
        registry.L4.add(new lv1(input));
        break;
      }
      case 206: {
        registry.J1.add(new ey(input));
        break;
      }
      case 207: {
        registry.K1.add(new mn(input));
        break;
      }
      case 208: {
        registry.e1.add(new hm0(input));
        break;
      }
      case 209: {
        registry.f1.add(new g7(input));
        break;
      }
      case 210: {
        registry.h1.add(new sv0(input));
        break;
      }
      case 211: {
        registry.p2.add(new up0(input));
        break;
      }
      case 212: {
        registry.G.add(new u9(input));
        break;
      }
      case 213: {
        registry.H.add(new k9(input));
        break;
      }
      case 214: {
        registry.y2.add(new r9(input));
        break;
      }
      case 215: {
        registry.s0.add(new h8(input));
        break;
      }
      case 216: {
        registry.R.add(new fm1(input));
        break;
      }
      case 217: {
        registry.D0.add(new f91(input));
        break;
      }
      case 218: {
        registry.S.add(new wt1(input));
        break;
      }
      case 219: {
        registry.t1.add(new de(input));
        break;
      }
      case 220: {
        registry.P4.add(new rg0(input));
        break;
      }
      case 221: {
        registry.Q4.add(new pg0(input));
        break;
      }
      case 222: {
        registry.T.add(new n3(input));
        break;
      }
      case 223: {
        registry.R4.add(new ps(input));
        break;
      }
      case 224: {
        registry.S4.add(new ws(input));
        break;
      }
      case 225: {
        registry.u1.add(new a91(input));
        break;
      }
      // 226 has no label: 225 adds to u1, 227 to Y2.
      case 227: {
        registry.Y2.add(new oh1(input));
        break;
      }
      case 228: {
        registry.Z2.add(new jm0(input));
        break;
      }
      case 229: {
        registry.a3.add(new fn0(input));
        break;
      }
      case 230: {
        registry.U.add(new et1(input));
        break;
      }
      case 231: {
        registry.V.add(new ts0(input));
        break;
      }
      case 232: {
        registry.c3.add(new nn1(input));
        break;
      }
      case 233: {
        registry.M4.add(new hv1(input));
        break;
      }
      case 234: {
        registry.j3.add(new e41(input));
        break;
      }
      case 235: {
        registry.k3.add(new b8(input));
        break;
      }
      case 236: {
        registry.l3.add(new p7(input));
        break;
      }
      case 237: {
        registry.m3.add(new r7(input));
        break;
      }
      case 238: {
        registry.n3.add(new t7(input));
        break;
      }
      case 239: {
        registry.m0.add(new tm0(input));
        break;
      }
      case 240: {
        registry.t0.add(new x6(input));
        break;
      }
      case 241: {
        registry.e3.add(new ip0(input));
        break;
      }
      case 242: {
        registry.W.add(new hs0(input));
        break;
      }
      case 243: {
        registry.P1.add(new jt0(input));
        break;
      }
      case 244: {
        registry.Q1.add(new fs0(input));
        break;
      }
      case 245: {
        registry.T4.add(new na(input));
        break;
      }
      case 246: {
        registry.U4.add(new la(input));
        break;
      }
      case 247: {
        registry.V4.add(new ih1(input));
        break;
      }
      case 248: {
        registry.W4.add(new gh1(input));
        break;
      }
      case 249: {
        registry.X4.add(new eh1(input));
        break;
      }
      case 250: {
        registry.Y4.add(new b1(input));
        break;
      }
      case 251: {
        registry.Z4.add(new z0(input));
        break;
      }
      case 252: {
        registry.a5.add(new v0(input));
        break;
      }
      case 253: {
        registry.b5.add(new us(input));
        break;
      }
      case 254: {
        registry.C0.add(new kw0(input));
        break;
      }
      case 255: {
        registry.c5.add(new ms1(input));
        break;
      }
      case 256: {
        registry.d5.add(new os1(input));
        break;
      }
      case 257: {
        registry.e5.add(new ks1(input));
        break;
      }
      case 258: {
        registry.u0.add(new es(input));
        break;
      }
      case 259: {
        registry.x0.add(new xr(input));
        break;
      }
      // 260 is skipped; 259 adds to x0 and 261 to N0.
      case 261: {
        registry.N0.add(new xs0(input));
        break;
      }
      case 262: {
        registry.v0.add(new qr(input));
        break;
      }
      case 263: {
        registry.f5.add(new fo(input));
        break;
      }
      case 264: {
        registry.b2.add(new hw(input));
        break;
      }
      case 265: {
        registry.o3.add(new p6(input));
        break;
      }
      case 266: {
        registry.g5.add(new u5(input));
        break;
      }
      case 267: {
        registry.e2.add(new x51(input));
        break;
      }
      case 268: {
        registry.h5.add(new gs(input));
        break;
      }
      case 269: {
        registry.s2.add(new hf1(input));
        break;
      }
      case 270: {
        registry.i5.add(new pe(input));
        break;
      }
      case 271: {
        registry.j5.add(new re(input));
        break;
      }
      case 272: {
        registry.a1.add(new ae(input));
        break;
      }
      case 273: {
        registry.D3.add(new ht0(input));
        break;
      }
      case 274: {
        registry.E3.add(new ft0(input));
        break;
      }
      case 275: {
        registry.F3.add(new ec1(input));
        break;
      }
      case 276: {
        registry.H3.add(new nu(input));
        break;
      }
      case 277: {
        registry.X.add(new qs1(input));
        break;
      }
      case 278: {
        registry.k5.add(new dd1(input));
        break;
      }
      case 279: {
        registry.t2.add(new sp0(input));
        break;
      }
      case 280: {
        registry.z0.add(new iy0(input));
        break;
      }
      case 281: {
        registry.l5.add(new z90(input));
        break;
      }
      case 282: {
        registry.m5.add(new lj0(input));
        break;
      }
      case 283: {
        registry.n5.add(new rs(input));
        break;
      }
      case 284: {
        registry.b3.add(new i21(input));
        break;
      }
      case 285: {
        registry.v1.add(new yg0(input));
        break;
      }
      case 286: {
        registry.O2.add(new g41(input));
        break;
      }
      case 287: {
        registry.X3.add(new t4(input));
        break;
      }
      case 288: {
        registry.o5.add(new w00(input));
        break;
      }
      case 289: {
        // Each call builds a fresh x around its input, so two calls with inputs reporting 289
        // construct two separate x objects, and p5's own add decides how both are kept. As with a2
        // and c2, class x differs from the field registry.x, which case 183 fills with xn0
        // objects.
        registry.p5.add(new x(input));
        break;
      }
      case 290: {
        registry.r5.add(new v8(input));
        break;
      }
      case 291: {
        registry.y5.add(new fl1(input));
        break;
      }
      case 292: {
        registry.z5.add(new ns0(input));
        break;
      }
      case 293: {
        registry.A5.add(new fx0(input));
        break;
      }
      case 294: {
        registry.d3.add(new fn1(input));
        break;
      }
      case 295: {
        registry.w1.add(new c91(input));
        break;
      }
      // One of the few runs where field names step with the values: 296 to 301 fill C5, D5, E5,
      // F5, G5 and H5 in order. The run ends at 302, which jumps to r3.
      case 296: {
        registry.C5.add(new xf1(input));
        break;
      }
      case 297: {
        registry.D5.add(new u31(input));
        break;
      }
      case 298: {
        registry.E5.add(new w31(input));
        break;
      }
      case 299: {
        registry.F5.add(new k90(input));
        break;
      }
      case 300: {
        registry.G5.add(new ta1(input));
        break;
      }
      case 301: {
        registry.H5.add(new ab1(input));
        break;
      }
      // 302 to 308 use r3, t3, u3, v3, w3, x3 and y3 in turn; s3, which this run passes over, is
      // filled by case 376 with cc0 objects.
      case 302: {
        registry.r3.add(new sb0(input));
        break;
      }
      case 303: {
        registry.t3.add(new gc0(input));
        break;
      }
      case 304: {
        registry.u3.add(new mc0(input));
        break;
      }
      case 305: {
        registry.v3.add(new kc0(input));
        break;
      }
      case 306: {
        registry.w3.add(new oc0(input));
        break;
      }
      case 307: {
        registry.x3.add(new ic0(input));
        break;
      }
      case 308: {
        registry.y3.add(new ec0(input));
        break;
      }
      case 309: {
        registry.K5.add(new kq0(input));
        break;
      }
      case 310: {
        registry.x1.add(new cw0(input));
        break;
      }
      case 311: {
        registry.y1.add(new ew0(input));
        break;
      }
      case 312: {
        registry.z1.add(new xe1(input));
        break;
      }
      case 313: {
        registry.A1.add(new df1(input));
        break;
      }
      case 314: {
        registry.p3.add(new ub0(input));
        break;
      }
      case 315: {
        registry.q3.add(new ac0(input));
        break;
      }
      case 316: {
        registry.L5.add(new x80(input));
        break;
      }
      case 317: {
        registry.D1.add(new of(input));
        break;
      }
      case 318: {
        registry.M5.add(new kd1(input));
        break;
      }
      case 319: {
        registry.N5.add(new ml1(input));
        break;
      }
      case 320: {
        registry.O5.add(new ln0(input));
        break;
      }
      case 321: {
        registry.P5.add(new qy0(input));
        break;
      }
      case 322: {
        registry.Q5.add(new yf(input));
        break;
      }
      case 323: {
        registry.R5.add(new kl1(input));
        break;
      }
      case 324: {
        registry.S5.add(new r4(input));
        break;
      }
      case 325: {
        registry.T5.add(new m70(input));
        break;
      }
      case 326: {
        registry.U5.add(new k70(input));
        break;
      }
      case 327: {
        registry.V5.add(new g70(input));
        break;
      }
      // No case for 328; 327 adds to V5 and 329 to W5.
      case 329: {
        registry.W5.add(new i70(input));
        break;
      }
      case 330: {
        registry.X5.add(new lt0(input));
        break;
      }
      case 331: {
        registry.H2.add(new rx0(input));
        break;
      }
      case 332: {
        registry.I2.add(new m01(input));
        break;
      }
      case 333: {
        registry.Y5.add(new qr0(input));
        break;
      }
      case 334: {
        registry.Z5.add(new fw(input));
        break;
      }
      case 335: {
        registry.a6.add(new y41(input));
        break;
      }
      case 336: {
        registry.b6.add(new hu(input));
        break;
      }
      case 337: {
        registry.c6.add(new fu(input));
        break;
      }
      case 338: {
        registry.d6.add(new du(input));
        break;
      }
      case 339: {
        registry.e6.add(new x01(input));
        break;
      }
      case 340: {
        registry.f6.add(new zm0(input));
        break;
      }
      case 341: {
        registry.g6.add(new rk(input));
        break;
      }
      case 342: {
        registry.h6.add(new b61(input));
        break;
      }
      // 343 has no label: 342 adds to h6, 344 to i6.
      case 344: {
        registry.i6.add(new cw(input));
        break;
      }
      case 345: {
        registry.j6.add(new ad1(input));
        break;
      }
      case 346: {
        registry.k6.add(new zb1(input));
        break;
      }
      // 347 is skipped too: 346 adds to k6 and 348 to p6.
      case 348: {
        registry.p6.add(new ct(input));
        break;
      }
      case 349: {
        registry.E1.add(new yt(input));
        break;
      }
      case 350: {
        registry.F1.add(new au(input));
        break;
      }
      case 351: {
        registry.q6.add(new d11(input));
        break;
      }
      case 352: {
        registry.H1.add(new ly0(input));
        break;
      }
      case 353: {
        registry.I1.add(new ny0(input));
        break;
      }
      case 354: {
        registry.r6.add(new ra0(input));
        break;
      }
      case 355: {
        registry.s6.add(new u3(input));
        break;
      }
      case 356: {
        registry.f3.add(new ix0(input));
        break;
      }
      case 357: {
        registry.g3.add(new rg1(input));
        break;
      }
      case 358: {
        registry.t6.add(new eg1(input));
        break;
      }
      case 359: {
        registry.u6.add(new hg1(input));
        break;
      }
      case 360: {
        registry.v6.add(new o8(input));
        break;
      }
      case 361: {
        registry.w6.add(new s8(input));
        break;
      }
      case 362: {
        registry.x6.add(new aq1(input));
        break;
      }
      case 363: {
        registry.y6.add(new pd1(input));
        break;
      }
      case 364: {
        registry.z6.add(new eq1(input));
        break;
      }
      case 365: {
        registry.B6.add(new cq1(input));
        break;
      }
      case 366: {
        registry.C6.add(new yp1(input));
        break;
      }
      case 367: {
        registry.G1.add(new wt(input));
        break;
      }
      case 368: {
        registry.X2.add(new wp1(input));
        break;
      }
      case 369: {
        registry.h3.add(new fo1(input));
        break;
      }
      case 370: {
        registry.s5.add(new ob0(input));
        break;
      }
      case 371: {
        registry.u5.add(new qb0(input));
        break;
      }
      case 372: {
        registry.v5.add(new h11(input));
        break;
      }
      case 373: {
        registry.x5.add(new fq0(input));
        break;
      }
      case 374: {
        registry.B5.add(new cu1(input));
        break;
      }
      case 375: {
        registry.P0.add(new sn(input));
        break;
      }
      case 376: {
        registry.s3.add(new cc0(input));
        break;
      }
      case 377: {
        registry.B3.add(new z50(input));
        break;
      }
      case 378: {
        registry.i3.add(new k2(input));
        break;
      }
      case 379: {
        registry.G3.add(new nc1(input));
        break;
      }
      case 380: {
        registry.s1.add(new ef0(input));
        break;
      }
      case 381: {
        registry.n0.add(new fz0(input));
        break;
      }
      case 382: {
        registry.m6.add(new lc1(input));
        break;
      }
      // 383 to 386 fill h, e, f and g in that order, so even short single-letter fields are not
      // assigned alphabetically. The mapping has to be read case by case rather than inferred from
      // neighbours.
      case 383: {
        registry.h.add(new kx(input));
        break;
      }
      case 384: {
        registry.e.add(new ix(input));
        break;
      }
      case 385: {
        registry.f.add(new sx(input));
        break;
      }
      case 386: {
        registry.g.add(new ox(input));
        break;
      }
      case 387: {
        registry.I5.add(new ef(input));
        break;
      }
      case 388: {
        registry.J5.add(new cf(input));
        break;
      }
      case 389: {
        registry.z3.add(new wb0(input));
        break;
      }
      case 390: {
        registry.i.add(new mx(input));
        break;
      }
      case 391: {
        registry.j.add(new qx(input));
        break;
      }
      case 392: {
        registry.l.add(new wg0(input));
        break;
      }
      case 393: {
        registry.w0.add(new ur(input));
        break;
      }
      case 394: {
        registry.Y0.add(new p80(input));
        break;
      }
      case 395: {
        registry.B1.add(new ze1(input));
        break;
      }
      case 396: {
        registry.C1.add(new ot1(input));
        break;
      }
      case 397: {
        registry.E6.add(new qb1(input));
        break;
      }
      case 398: {
        registry.F6.add(new ob1(input));
        break;
      }
      case 399: {
        registry.G6.add(new qm0(input));
        break;
      }
      case 400: {
        registry.w5.add(new m8(input));
        break;
      }
      case 401: {
        registry.t5.add(new ja0(input));
        break;
      }
      case 402: {
        registry.m.add(new da0(input));
        break;
      }
      case 403: {
        registry.n.add(new vu(input));
        break;
      }
      case 404: {
        registry.o.add(new su(input));
        break;
      }
      case 405: {
        registry.G0.add(new tg(input));
        break;
      }
      case 406: {
        registry.H6.add(new nr0(input));
        break;
      }
      case 407: {
        registry.I6.add(new rb(input));
        break;
      }
      case 408: {
        registry.J6.add(new kb(input));
        break;
      }
      case 409: {
        registry.A3.add(new qc0(input));
        break;
      }
      case 410: {
        registry.l6.add(new jc1(input));
        break;
      }
      case 411: {
        registry.n6.add(new qc1(input));
        break;
      }
      case 412: {
        registry.o6.add(new ps0(input));
        break;
      }
      case 413: {
        registry.k.add(new gx(input));
        break;
      }
      case 414: {
        registry.D6.add(new zq1(input));
        break;
      }
      case 415: {
        registry.z.add(new cp(input));
        break;
      }
      case 416: {
        registry.T2.add(new l80(input));
        break;
      }
      case 417: {
        registry.U2.add(new d80(input));
        break;
      }
      case 418: {
        registry.y0.add(new bs(input));
        break;
      }
      case 419: {
        registry.o0.add(new av0(input));
        break;
      }
      case 420: {
        registry.L1.add(new e90(input));
        break;
      }
      case 421: {
        registry.K6.add(new x61(input));
        break;
      }
      case 422: {
        registry.M1.add(new bn1(input));
        break;
      }
      case 423: {
        registry.L6.add(new lm1(input));
        break;
      }
      case 424: {
        registry.A6.add(new xh1(input));
        break;
      }
      // 425 is the highest label, so any larger value is ignored. Supporting a new value means
      // appending another case with its own wrapper class, a q10 field to receive it and a closing
      // break. Leaving out the break here does no harm only while no case follows, and it would
      // send this value into the next case as soon as one is added.
      case 425: {
        registry.M6.add(new v01(input));
        break;
      }
    }
  }

  /**
   * Returns the final field itself, so every call yields the same q10, and the caller can read,
   * and through its fields change, what both a overloads have stored. Records dispatched after the
   * call still show up in the returned object, because no copy is made here.
   */
  public q10 getRegistry() {
    return registry;
  }

  /**
   * Unlike the bo0 overload, this one has no switch and calls nothing on its argument. It adds the
   * qn reference itself, unwrapped, to O6. Entries arriving here never reach the fields the other
   * overload fills, and that overload's wrappers never reach O6, since none of its cases targets
   * O6.
   */
  @Override
  public void a(qn entry) {
    // Calling a(entry) twice with the same entry calls add twice; whether O6 then holds it once or
    // twice depends on O6's own add.
    registry.O6.add(entry);
  }

}
