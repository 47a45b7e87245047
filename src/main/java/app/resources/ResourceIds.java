/*
 * Holds two tables of values that other code reads by direct field access: many int fields named
 * id_, and many int arrays named styleable_ that hold much larger values. Nothing is computed
 * here. The static initializer writes every value from literals, and the JVM runs it once, before
 * the first read of any field. With no methods, these fields are the class's only state, and no
 * call order matters once initialization has run. Each value the block writes to an id_ field lies
 * between 1 and 73; an id_ field it skips stays 0, and each styleable_ field gets an array.
 */
package app.resources;

/**
 * Declared abstract, yet it has no abstract methods and only static members, so `new
 * ResourceIds()` does not compile while every field can be read through the class name without any
 * instance.
 */
public abstract class ResourceIds {
  
  /**
   * Each id_ field is a non-final static int with no initializer, so it is not a compile-time
   * constant: other classes read its current value at run time rather than copying a literal, and
   * an assignment anywhere in the program changes what every reader sees. Values are not unique;
   * id_A6 and id_B0 both receive 13, and nothing here checks for duplicates.
   */
  public static int id_A0;
  /**
   * The static block never assigns this field, so it stays at the int default of 0. Every value
   * the block does write is at least 1, so 0 marks a field it skipped.
   */
  public static int id_A4;
  public static int id_A6;
  public static int id_A7;
  public static int id_B0;
  /**
   * Not assigned by the static block, so it reads as 0 until other code stores a value.
   */
  public static int id_B3;
  public static int id_B4;
  public static int id_B6;
  public static int id_B7;
  public static int id_C0;
  /**
   * Left out of the static block; it reads as 0.
   */
  public static int id_C2;
  public static int id_C3;
  public static int id_C4;
  public static int id_C6;
  public static int id_C7;
  public static int id_D0;
  public static int id_D2;
  public static int id_D3;
  public static int id_D4;
  /**
   * Left out of the static block; it reads as 0, while its neighbours D4 and D6 hold 3 and 16.
   */
  public static int id_D5;
  public static int id_D6;
  public static int id_D7;
  public static int id_E0;
  public static int id_E2;
  public static int id_E3;
  public static int id_E4;
  public static int id_E5;
  public static int id_E6;
  public static int id_E7;
  public static int id_F0;
  public static int id_F2;
  public static int id_F3;
  public static int id_F5;
  public static int id_F6;
  public static int id_F7;
  public static int id_G0;
  public static int id_G2;
  public static int id_G3;
  public static int id_G5;
  public static int id_G6;
  public static int id_G7;
  public static int id_H0;
  public static int id_H3;
  public static int id_H5;
  public static int id_H6;
  public static int id_I0;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_I1;
  public static int id_I3;
  public static int id_I5;
  public static int id_I6;
  /**
   * Not assigned in the static block, so it reads as 0. The fields ending in 7 that are assigned
   * reach 73 at G7, and the next ones set are J7 and K7 with 1 and 2.
   */
  public static int id_I7;
  public static int id_J0;
  public static int id_J1;
  /**
   * Not assigned in the static block; it reads as 0.
   */
  public static int id_J2;
  public static int id_J3;
  public static int id_J5;
  public static int id_J6;
  public static int id_J7;
  /**
   * Not assigned in the static block, so it reads as 0. The bare-letter run below starts at id_L.
   */
  public static int id_K;
  public static int id_K0;
  public static int id_K2;
  public static int id_K3;
  public static int id_K5;
  public static int id_K6;
  public static int id_K7;
  public static int id_L;
  public static int id_L0;
  /**
   * Not assigned in the static block; it reads as 0, between J1 = 1 and M1 = 1.
   */
  public static int id_L1;
  public static int id_L2;
  public static int id_L5;
  public static int id_L6;
  public static int id_M;
  public static int id_M0;
  public static int id_M1;
  public static int id_M2;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_M3;
  public static int id_M5;
  public static int id_M6;
  public static int id_N;
  public static int id_N0;
  public static int id_N1;
  public static int id_N2;
  public static int id_N3;
  public static int id_N6;
  public static int id_O;
  public static int id_O0;
  public static int id_O1;
  public static int id_O2;
  public static int id_O3;
  public static int id_O6;
  public static int id_P;
  public static int id_P0;
  public static int id_P1;
  public static int id_P2;
  public static int id_P3;
  public static int id_P6;
  public static int id_Q;
  public static int id_Q0;
  public static int id_Q1;
  public static int id_Q3;
  public static int id_Q6;
  public static int id_R;
  public static int id_R0;
  public static int id_R1;
  public static int id_R2;
  public static int id_R3;
  public static int id_R6;
  public static int id_S;
  public static int id_S0;
  public static int id_S1;
  public static int id_S2;
  public static int id_S3;
  public static int id_S6;
  public static int id_T;
  public static int id_T0;
  public static int id_T1;
  public static int id_T2;
  public static int id_T3;
  public static int id_T6;
  public static int id_U;
  public static int id_U0;
  public static int id_U1;
  public static int id_U2;
  public static int id_U3;
  public static int id_U6;
  public static int id_V;
  public static int id_V0;
  public static int id_V1;
  public static int id_V2;
  public static int id_V3;
  public static int id_V6;
  public static int id_W;
  public static int id_W0;
  public static int id_W1;
  public static int id_W2;
  public static int id_W6;
  public static int id_X;
  public static int id_X0;
  public static int id_X1;
  public static int id_X2;
  /**
   * Not assigned in the static block, so it reads as 0; the same holds for id_X5 on the next line.
   */
  public static int id_X3;
  /**
   * Not assigned in the static block; it reads as 0.
   */
  public static int id_X5;
  public static int id_X6;
  public static int id_Y;
  public static int id_Y0;
  public static int id_Y1;
  public static int id_Y2;
  public static int id_Y3;
  /**
   * Not assigned in the static block; it reads as 0.
   */
  public static int id_Y4;
  public static int id_Y5;
  public static int id_Y6;
  public static int id_Z;
  public static int id_Z0;
  public static int id_Z1;
  public static int id_Z2;
  public static int id_Z3;
  public static int id_Z5;
  public static int id_Z6;
  public static int id_a0;
  public static int id_a1;
  public static int id_a3;
  public static int id_a4;
  public static int id_a6;
  public static int id_a7;
  public static int id_b0;
  public static int id_b1;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_b2;
  public static int id_b3;
  public static int id_b4;
  public static int id_b6;
  public static int id_b7;
  public static int id_c0;
  public static int id_c1;
  public static int id_c3;
  public static int id_c4;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_c5;
  public static int id_c6;
  public static int id_c7;
  public static int id_d0;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_d2;
  public static int id_d3;
  public static int id_d4;
  public static int id_d6;
  public static int id_d7;
  public static int id_e0;
  /**
   * Not assigned in the static block, so it reads as 0, although e2, e3 and e4 are set.
   */
  public static int id_e1;
  public static int id_e2;
  public static int id_e3;
  public static int id_e4;
  public static int id_e6;
  public static int id_e7;
  public static int id_f0;
  public static int id_f1;
  public static int id_f3;
  public static int id_f4;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_f5;
  public static int id_f6;
  public static int id_f7;
  public static int id_g0;
  public static int id_g1;
  public static int id_g3;
  public static int id_g4;
  public static int id_g6;
  public static int id_g7;
  public static int id_h1;
  public static int id_h3;
  public static int id_h6;
  public static int id_h7;
  public static int id_i1;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_i2;
  public static int id_i3;
  public static int id_i6;
  public static int id_i7;
  public static int id_j1;
  public static int id_j2;
  public static int id_j3;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_j5;
  public static int id_j6;
  public static int id_j7;
  public static int id_k0;
  public static int id_k1;
  public static int id_k2;
  public static int id_k3;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_k4;
  public static int id_k5;
  public static int id_k7;
  /**
   * Not assigned in the static block, so it reads as 0; of the fields starting with l, only l4, l5
   * and l7 get values.
   */
  public static int id_l;
  public static int id_l4;
  public static int id_l5;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_l6;
  public static int id_l7;
  public static int id_m;
  /**
   * Not assigned in the static block, so it reads as 0; id_m0 and id_m3 are the two m-fields left
   * at 0.
   */
  public static int id_m0;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_m3;
  public static int id_m5;
  public static int id_m7;
  public static int id_n;
  /**
   * Not assigned in the static block, so it reads as 0; id_n4 and id_n6 below are skipped as well.
   */
  public static int id_n1;
  public static int id_n3;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_n4;
  public static int id_n5;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_n6;
  public static int id_n7;
  public static int id_o;
  public static int id_o1;
  public static int id_o3;
  public static int id_o4;
  public static int id_o5;
  public static int id_o6;
  public static int id_o7;
  public static int id_p;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_p0;
  public static int id_p3;
  public static int id_p5;
  public static int id_p6;
  public static int id_p7;
  public static int id_q;
  public static int id_q0;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_q1;
  public static int id_q5;
  public static int id_q6;
  public static int id_q7;
  public static int id_r;
  public static int id_r0;
  public static int id_r1;
  public static int id_r3;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_r4;
  public static int id_r5;
  public static int id_r6;
  public static int id_r7;
  public static int id_s;
  public static int id_s0;
  public static int id_s1;
  public static int id_s3;
  public static int id_s4;
  public static int id_s5;
  public static int id_s6;
  public static int id_s7;
  public static int id_t;
  public static int id_t0;
  public static int id_t3;
  public static int id_t4;
  public static int id_t6;
  public static int id_t7;
  public static int id_u0;
  public static int id_u3;
  public static int id_u6;
  public static int id_u7;
  public static int id_v0;
  public static int id_v3;
  /**
   * Not assigned in the static block, so it reads as 0.
   */
  public static int id_v4;
  public static int id_v5;
  public static int id_v6;
  public static int id_v7;
  /**
   * Not assigned in the static block, so it reads as 0. This is why the lower-case bare-letter run
   * goes from m to t and then resumes with x and y.
   */
  public static int id_w;
  public static int id_w0;
  public static int id_w3;
  public static int id_w4;
  public static int id_w5;
  public static int id_w6;
  public static int id_w7;
  public static int id_x;
  public static int id_x0;
  public static int id_x3;
  public static int id_x4;
  public static int id_x5;
  public static int id_x6;
  public static int id_x7;
  public static int id_y;
  public static int id_y0;
  public static int id_y3;
  public static int id_y5;
  public static int id_y6;
  public static int id_y7;
  public static int id_z0;
  public static int id_z3;
  public static int id_z5;
  public static int id_z6;
  public static int id_z7;
  
  /**
   * Each styleable_ field is a non-final array reference with no initializer. The static block
   * gives each one its own array, so after initialization it is null only if other code stores
   * null into it. Both the reference and the elements are writable, so changing an element is seen
   * by every holder of that array. Arrays with equal contents, such as styleable_h and
   * styleable_P5, are still separate objects. In any array, inserting or removing an element
   * shifts the position of each later element.
   */
  public static int[] styleable_a;
  public static int[] styleable_b;
  public static int[] styleable_c;
  public static int[] styleable_d;
  public static int[] styleable_e;
  public static int[] styleable_f;
  public static int[] styleable_g;
  public static int[] styleable_h;
  public static int[] styleable_i;
  public static int[] styleable_j;
  public static int[] styleable_k;
  public static int[] styleable_u;
  public static int[] styleable_v;
  public static int[] styleable_z;
  public static int[] styleable_A;
  public static int[] styleable_B;
  public static int[] styleable_C;
  public static int[] styleable_D;
  public static int[] styleable_E;
  public static int[] styleable_F;
  public static int[] styleable_G;
  public static int[] styleable_H;
  public static int[] styleable_I;
  public static int[] styleable_J;
  public static int[] styleable_h0;
  public static int[] styleable_i0;
  public static int[] styleable_j0;
  public static int[] styleable_l0;
  public static int[] styleable_n0;
  public static int[] styleable_o0;
  public static int[] styleable_d1;
  public static int[] styleable_l1;
  public static int[] styleable_m1;
  public static int[] styleable_p1;
  public static int[] styleable_t1;
  public static int[] styleable_u1;
  public static int[] styleable_v1;
  public static int[] styleable_w1;
  public static int[] styleable_x1;
  public static int[] styleable_y1;
  public static int[] styleable_z1;
  public static int[] styleable_A1;
  public static int[] styleable_B1;
  public static int[] styleable_C1;
  public static int[] styleable_D1;
  public static int[] styleable_E1;
  public static int[] styleable_F1;
  public static int[] styleable_G1;
  public static int[] styleable_H1;
  public static int[] styleable_K1;
  public static int[] styleable_a2;
  public static int[] styleable_c2;
  public static int[] styleable_f2;
  public static int[] styleable_g2;
  public static int[] styleable_h2;
  public static int[] styleable_l2;
  public static int[] styleable_m2;
  public static int[] styleable_n2;
  public static int[] styleable_o2;
  public static int[] styleable_p2;
  public static int[] styleable_q2;
  public static int[] styleable_r2;
  public static int[] styleable_s2;
  public static int[] styleable_t2;
  public static int[] styleable_u2;
  public static int[] styleable_v2;
  public static int[] styleable_w2;
  public static int[] styleable_x2;
  public static int[] styleable_y2;
  public static int[] styleable_z2;
  public static int[] styleable_A2;
  public static int[] styleable_B2;
  public static int[] styleable_H2;
  public static int[] styleable_I2;
  public static int[] styleable_Q2;
  public static int[] styleable_l3;
  public static int[] styleable_q3;
  public static int[] styleable_A3;
  public static int[] styleable_L3;
  public static int[] styleable_W3;
  public static int[] styleable_h4;
  public static int[] styleable_i4;
  public static int[] styleable_j4;
  public static int[] styleable_m4;
  public static int[] styleable_p4;
  public static int[] styleable_q4;
  public static int[] styleable_u4;
  public static int[] styleable_y4;
  public static int[] styleable_z4;
  public static int[] styleable_F4;
  public static int[] styleable_G4;
  public static int[] styleable_H4;
  public static int[] styleable_I4;
  public static int[] styleable_J4;
  public static int[] styleable_K4;
  public static int[] styleable_L4;
  public static int[] styleable_M4;
  public static int[] styleable_N4;
  public static int[] styleable_O4;
  public static int[] styleable_P4;
  public static int[] styleable_Q4;
  public static int[] styleable_R4;
  public static int[] styleable_S4;
  public static int[] styleable_T4;
  public static int[] styleable_U4;
  public static int[] styleable_V4;
  public static int[] styleable_W4;
  public static int[] styleable_X4;
  public static int[] styleable_Z4;
  public static int[] styleable_a5;
  public static int[] styleable_b5;
  public static int[] styleable_d5;
  public static int[] styleable_e5;
  public static int[] styleable_g5;
  public static int[] styleable_h5;
  public static int[] styleable_i5;
  public static int[] styleable_t5;
  public static int[] styleable_u5;
  public static int[] styleable_A5;
  public static int[] styleable_B5;
  public static int[] styleable_C5;
  public static int[] styleable_N5;
  public static int[] styleable_O5;
  public static int[] styleable_P5;
  public static int[] styleable_Q5;
  public static int[] styleable_R5;
  public static int[] styleable_S5;
  public static int[] styleable_T5;
  public static int[] styleable_U5;
  public static int[] styleable_V5;
  public static int[] styleable_W5;
  public static int[] styleable_k6;
  public static int[] styleable_m6;
  public static int[] styleable_H7;
  public static int[] styleable_L7;
  public static int[] styleable_M7;
  public static int[] styleable_N7;
  public static int[] styleable_O7;
  public static int[] styleable_P7;
  public static int[] styleable_Q7;
  public static int[] styleable_R7;
  public static int[] styleable_S7;
  public static int[] styleable_T7;
  
  static {
    // The block writes fields by suffix digit, not by value. The fields ending in 0 form one
    // climbing count: q0 = 1, r0 = 3 through z0 = 11, then A0 = 12 here up to Z0 = 37, missing
    // only 2. For example, Z0 is 12 + 25 = 37.
    id_A0 = 12;
    // Fields ending in 6 climb from A6 = 13 to Z6 = 38, one step per letter. The lower-case ones
    // run a6 = 3 to h6 = 10 and o6 = 1 to z6 = 12, so 3 to 10 and 12 each occur twice among the
    // fields ending in 6.
    id_A6 = 13;
    // Fields ending in 7 form one run across both cases: a7 = 39 through w7 = 61, then x7 = 64, y7
    // = 65 and z7 = 66, then A7 = 67 through G7 = 73. G7 holds the largest value any id_ field
    // receives here. J7 and K7 stand apart with 1 and 2.
    id_A7 = 67;
    // 13 is the value id_A6 received on the line above; the block gives the same number to
    // different fields throughout, so a value alone does not identify one field.
    id_B0 = 13;
    // Fields ending in 4 start at B4 = 1 and count to E4 = 4. The lower-case a4 to g4 run 3, 4, 6,
    // 7, 8, 9, 10, skipping 5.
    id_B4 = 1;
    id_B6 = 14;
    id_B7 = 68;
    id_C0 = 14;
    // C3 = 1 starts a count of fields ending in 3 that reaches K3 = 9, one step per letter from C
    // to K.
    id_C3 = 1;
    id_C4 = 2;
    id_C6 = 15;
    id_C7 = 69;
    id_D0 = 15;
    // D2 to G2 take 1 to 4. Later K2 to P2 restart at 1 and reach 6, and S2 to Z2 restart at 1 and
    // reach 8, so each of 1 to 6 occurs at least twice among the fields ending in 2.
    id_D2 = 1;
    id_D3 = 2;
    id_D4 = 3;
    id_D6 = 16;
    id_D7 = 70;
    id_E0 = 16;
    id_E2 = 2;
    id_E3 = 3;
    id_E4 = 4;
    // E5 through M5 take 1 to 9, and k5 through s5 repeat 1 to 9 further down. So each of 1 to 9
    // belongs to at least two fields ending in 5, and Y5 = 1 adds a third holder of 1.
    id_E5 = 1;
    id_E6 = 17;
    id_E7 = 71;
    id_F0 = 17;
    id_F2 = 3;
    id_F3 = 4;
    id_F5 = 2;
    id_F6 = 18;
    id_F7 = 72;
    id_G0 = 18;
    id_G2 = 4;
    id_G3 = 5;
    id_G5 = 3;
    id_G6 = 19;
    id_G7 = 73;
    id_H0 = 19;
    id_H3 = 6;
    id_H5 = 4;
    id_H6 = 20;
    id_I0 = 20;
    id_I3 = 7;
    id_I5 = 5;
    id_I6 = 21;
    id_J0 = 21;
    // J1 = 1 stands apart from the run that starts at M1 = 1 and climbs to X1 = 12. Y1 and Z1 then
    // jump to 15 and 16, skipping 13 and 14.
    id_J1 = 1;
    id_J3 = 8;
    id_J5 = 6;
    id_J6 = 22;
    id_J7 = 1;
    id_K0 = 22;
    id_K2 = 1;
    id_K3 = 9;
    id_K5 = 7;
    id_K6 = 23;
    id_K7 = 2;
    // Bare-letter fields run L = 1 to Z = 15, one per letter. The lower-case m to t repeat 1 to 8,
    // and x and y repeat 1 and 2, so id_L, id_m and id_x all hold 1.
    id_L = 1;
    id_L0 = 23;
    id_L2 = 2;
    id_L5 = 8;
    id_L6 = 24;
    id_M = 2;
    id_M0 = 24;
    id_M1 = 1;
    id_M2 = 3;
    id_M5 = 9;
    id_M6 = 25;
    id_N = 3;
    id_N0 = 25;
    id_N1 = 2;
    id_N2 = 4;
    // N3 to T3 count 1 to 7, but U3 and V3 jump to 11 and 12. No field from N3 to V3 holds 8, 9 or
    // 10, although J3 and K3 above hold 8 and 9.
    id_N3 = 1;
    id_N6 = 26;
    id_O = 4;
    id_O0 = 26;
    id_O1 = 3;
    id_O2 = 5;
    id_O3 = 2;
    id_O6 = 27;
    id_P = 5;
    id_P0 = 27;
    id_P1 = 4;
    id_P2 = 6;
    id_P3 = 3;
    id_P6 = 28;
    id_Q = 6;
    id_Q0 = 28;
    id_Q1 = 5;
    id_Q3 = 4;
    id_Q6 = 29;
    id_R = 7;
    id_R0 = 29;
    id_R1 = 6;
    id_R3 = 5;
    id_R6 = 30;
    id_S = 8;
    id_S0 = 30;
    id_S1 = 7;
    // S2 to Z2 restart the count at 1 and end at Z2 = 8.
    id_S2 = 1;
    id_S3 = 6;
    id_S6 = 31;
    id_T = 9;
    id_T0 = 31;
    id_T1 = 8;
    id_T2 = 2;
    id_T3 = 7;
    id_T6 = 32;
    id_U = 10;
    id_U0 = 32;
    id_U1 = 9;
    id_U2 = 3;
    id_U3 = 11;
    id_U6 = 33;
    id_V = 11;
    id_V0 = 33;
    id_V1 = 10;
    id_V2 = 4;
    id_V3 = 12;
    id_V6 = 34;
    id_W = 12;
    id_W0 = 34;
    id_W1 = 11;
    id_W2 = 5;
    id_W6 = 35;
    id_X = 13;
    id_X0 = 35;
    id_X1 = 12;
    id_X2 = 6;
    id_X6 = 36;
    id_Y = 14;
    id_Y0 = 36;
    id_Y1 = 15;
    id_Y2 = 7;
    // Y3 = 1 and Z3 = 2 are followed by a3 = 9, not 3. The lower-case fields ending in 3 then run
    // a3 = 9 to h3 = 16, and i3 jumps to 19.
    id_Y3 = 1;
    id_Y5 = 1;
    id_Y6 = 37;
    id_Z = 15;
    id_Z0 = 37;
    id_Z1 = 16;
    id_Z2 = 8;
    id_Z3 = 2;
    id_Z5 = 2;
    id_Z6 = 38;
    // a0 through f0 take 16 to 21, and g0 jumps to 23, so this run skips 22; id_K0 holds 22
    // elsewhere.
    id_a0 = 16;
    // a1 to c1 take 39, 40 and 41, the same values a7 to c7 receive a few lines below.
    id_a1 = 39;
    id_a3 = 9;
    // c4 gets 6 after b4 = 4, so the run a4 to g4 never holds 5.
    id_a4 = 3;
    // a6 up to h6 count 3 to 10. i6 is then 12 and j6 is 14, each skipping one value.
    id_a6 = 3;
    id_a7 = 39;
    id_b0 = 17;
    id_b1 = 40;
    id_b3 = 10;
    id_b4 = 4;
    id_b6 = 4;
    id_b7 = 40;
    id_c0 = 18;
    id_c1 = 41;
    id_c3 = 11;
    id_c4 = 6;
    id_c6 = 5;
    id_c7 = 41;
    id_d0 = 19;
    id_d3 = 12;
    id_d4 = 7;
    id_d6 = 6;
    id_d7 = 42;
    id_e0 = 20;
    // e2, j2 and k2 hold 1, 1 and 2, apart from the capital-letter runs of fields ending in 2.
    id_e2 = 1;
    id_e3 = 13;
    id_e4 = 8;
    id_e6 = 7;
    id_e7 = 43;
    id_f0 = 21;
    // f1 through k1 count 1 to 6, starting over rather than going on from c1 = 41.
    id_f1 = 1;
    id_f3 = 14;
    id_f4 = 9;
    id_f6 = 8;
    id_f7 = 44;
    id_g0 = 23;
    id_g1 = 2;
    id_g3 = 15;
    id_g4 = 10;
    id_g6 = 9;
    id_g7 = 45;
    id_h1 = 3;
    id_h3 = 16;
    id_h6 = 10;
    id_h7 = 46;
    id_i1 = 4;
    id_i3 = 19;
    id_i6 = 12;
    id_i7 = 47;
    id_j1 = 5;
    id_j2 = 1;
    id_j3 = 20;
    id_j6 = 14;
    id_j7 = 48;
    // k0 = 3 belongs to neither run of fields ending in 0, and it equals r0 a few lines below.
    id_k0 = 3;
    id_k1 = 6;
    id_k2 = 2;
    id_k3 = 21;
    // k5 to s5 count 1 to 9, and v5 to z5 later count 2 to 6, so l5 and v5 both hold 2.
    id_k5 = 1;
    id_k7 = 49;
    // l4, o4, s4 and w4 all receive 1; t4 and x4 follow s4 and w4 with 2.
    id_l4 = 1;
    id_l5 = 2;
    id_l7 = 50;
    // m to t count 1 to 8 with no digit suffix; x and y later restart at 1 and 2.
    id_m = 1;
    id_m5 = 3;
    id_m7 = 51;
    id_n = 2;
    // n3 to p3 take 1 to 3. r3 restarts at 1 and climbs to z3 = 10, with w3 = 7 after v3 = 5, so 6
    // is skipped there.
    id_n3 = 1;
    id_n5 = 4;
    id_n7 = 52;
    id_o = 3;
    id_o1 = 1;
    id_o3 = 2;
    id_o4 = 1;
    id_o5 = 5;
    id_o6 = 1;
    id_o7 = 53;
    id_p = 4;
    id_p3 = 3;
    id_p5 = 6;
    id_p6 = 2;
    id_p7 = 54;
    id_q = 5;
    // q0 = 1 is the bottom of the run that continues with r0 = 3, s0 = 4 and onward to z0 = 11,
    // and A0 = 12 at the top of the block carries it on.
    id_q0 = 1;
    id_q5 = 7;
    id_q6 = 3;
    id_q7 = 55;
    id_r = 6;
    id_r0 = 3;
    // r1 and s1 take 1 and 2. With this line, J1, M1, f1, o1 and r1 all hold 1 among the fields
    // ending in 1.
    id_r1 = 1;
    id_r3 = 1;
    id_r5 = 8;
    id_r6 = 4;
    id_r7 = 56;
    id_s = 7;
    id_s0 = 4;
    id_s1 = 2;
    id_s3 = 2;
    id_s4 = 1;
    id_s5 = 9;
    id_s6 = 5;
    id_s7 = 57;
    id_t = 8;
    id_t0 = 5;
    id_t3 = 3;
    id_t4 = 2;
    id_t6 = 6;
    id_t7 = 58;
    id_u0 = 6;
    id_u3 = 4;
    id_u6 = 7;
    id_u7 = 59;
    id_v0 = 7;
    id_v3 = 5;
    // v5 starts at 2, not 1, and climbs to z5 = 6.
    id_v5 = 2;
    id_v6 = 8;
    id_v7 = 60;
    id_w0 = 8;
    id_w3 = 7;
    id_w4 = 1;
    id_w5 = 3;
    id_w6 = 9;
    id_w7 = 61;
    id_x = 1;
    id_x0 = 9;
    id_x3 = 8;
    id_x4 = 2;
    id_x5 = 4;
    id_x6 = 10;
    // x7 = 64 follows w7 = 61; no id_ field in the block receives 62 or 63.
    id_x7 = 64;
    id_y = 2;
    id_y0 = 10;
    id_y3 = 9;
    id_y5 = 5;
    id_y6 = 11;
    id_y7 = 65;
    // z0 = 11 sits just below A0 = 12 at the top of the block, so the fields ending in 0 read q0,
    // r0 to z0, A0 to Z0 count from 1 to 37 with only 2 missing.
    id_z0 = 11;
    id_z3 = 10;
    id_z5 = 6;
    id_z6 = 12;
    // z7 = 66 leads straight into A7 = 67 at the top of the block, and that run ends at G7 = 73.
    id_z7 = 66;
    // Holds 29 values in strictly ascending order. It shares 2130968652, 2130968659, 2130969154,
    // 2130969689 and 2130969841 with styleable_e, and 2130968899 to 2130968904 with styleable_L7.
    styleable_a = new int[] {2130968652,
                             2130968659,
                             2130968660,
                             2130968899,
                             2130968900,
                             2130968901,
                             2130968902,
                             2130968903,
                             2130968904,
                             2130968945,
                             2130968968,
                             2130968969,
                             2130969001,
                             2130969154,
                             2130969162,
                             2130969168,
                             2130969169,
                             2130969173,
                             2130969193,
                             2130969216,
                             2130969342,
                             2130969475,
                             2130969544,
                             2130969553,
                             2130969554,
                             2130969685,
                             2130969689,
                             2130969827,
                             2130969841};
    // A single-element array, so only index 0 is valid. Its value is also the first element of
    // styleable_C1, styleable_R4 and styleable_y2.
    styleable_b = new int[] {16842931};
    // One element, which is also the first element of styleable_j0 and appears in styleable_x1 and
    // styleable_m6.
    styleable_c = new int[] {16843071};
    // An empty array of length 0: any index read throws ArrayIndexOutOfBoundsException, and a loop
    // over it runs zero times. styleable_z is empty too, but it is a separate object.
    styleable_d = new int[] {};
    // Six ascending values, five of them also in styleable_a; 2130968814 is the one styleable_a
    // does not contain.
    styleable_e = new int[] {2130968652,
                             2130968659,
                             2130968814,
                             2130969154,
                             2130969689,
                             2130969841};
    // Two values in ascending order at indexes 0 and 1.
    styleable_f = new int[] {2130969030,
                             2130969200};
    // Eight values: one below 17,000,000 first, then seven above 2,130,000,000, all ascending, so
    // the small value sits at index 0.
    styleable_g = new int[] {16842994,
                             2130968727,
                             2130968730,
                             2130969331,
                             2130969332,
                             2130969470,
                             2130969623,
                             2130969631};
    // Six values, the same element for element as styleable_P5. The two are distinct arrays, so
    // writing into one leaves the other unchanged.
    styleable_h = new int[] {16843036,
                             16843156,
                             16843157,
                             16843158,
                             16843532,
                             16843533};
    // Two values. The second, 16843161, is also the only element of styleable_Q5 and the first
    // element of styleable_j.
    styleable_i = new int[] {16842960,
                             16843161};
    // Four ascending values; the last three, 16843849 to 16843851, are consecutive.
    styleable_j = new int[] {16843161,
                             16843849,
                             16843850,
                             16843851};
    // Nine ascending values, three low then six high. 2130969320 to 2130969322 form a consecutive
    // run at indexes 5 to 7.
    styleable_k = new int[] {16842964,
                             16843919,
                             16844096,
                             2130969001,
                             2130969031,
                             2130969320,
                             2130969321,
                             2130969322,
                             2130969675};
    // Four values in two consecutive pairs: 2130969666 and 2130969667, then 2130969671 and
    // 2130969672.
    styleable_u = new int[] {2130969666,
                             2130969667,
                             2130969671,
                             2130969672};
    // Three consecutive values, so element i equals 2130969316 + i for i from 0 to 2.
    styleable_v = new int[] {2130969316,
                             2130969317,
                             2130969318};
    // A second empty array: its length is 0, like styleable_d, and any index read throws.
    styleable_z = new int[] {};
    // Four values: one low, then three high, the last two consecutive.
    styleable_A = new int[] {16843033,
                             2130969654,
                             2130969824,
                             2130969825};
    // Four values: 16843074, then 2130969818 to 2130969820 in a consecutive run at indexes 1 to 3.
    styleable_B = new int[] {16843074,
                             2130969818,
                             2130969819,
                             2130969820};
    // Seven values, all below 17,000,000. Its first, 16842804, also opens styleable_D,
    // styleable_o0, styleable_u4, styleable_g5, styleable_h5, styleable_H7 and styleable_M7.
    styleable_C = new int[] {16842804,
                             16843117,
                             16843118,
                             16843119,
                             16843120,
                             16843666,
                             16843667};
    // Holds 22 ascending values. Four of them, 2130969101, 2130969110, 2130969733 and 2130969788,
    // are also the four high values of styleable_W5.
    styleable_D = new int[] {16842804,
                             2130968645,
                             2130968646,
                             2130968647,
                             2130968648,
                             2130968649,
                             2130968981,
                             2130968982,
                             2130968983,
                             2130968984,
                             2130968986,
                             2130968987,
                             2130968988,
                             2130968989,
                             2130969005,
                             2130969065,
                             2130969101,
                             2130969110,
                             2130969244,
                             2130969324,
                             2130969733,
                             2130969788};
    // The longest array in the block at 127 elements, so valid indexes run from 0 to 126. After
    // two low values come long consecutive stretches; for example, 2130968579 to 2130968591 fill
    // indexes 2 to 14.
    styleable_E = new int[] {16842839,
                             16842926,
                             2130968579,
                             2130968580,
                             2130968581,
                             2130968582,
                             2130968583,
                             2130968584,
                             2130968585,
                             2130968586,
                             2130968587,
                             2130968588,
                             2130968589,
                             2130968590,
                             2130968591,
                             2130968593,
                             2130968594,
                             2130968595,
                             2130968596,
                             2130968597,
                             2130968598,
                             2130968599,
                             2130968600,
                             2130968601,
                             2130968602,
                             2130968603,
                             2130968604,
                             2130968605,
                             2130968606,
                             2130968607,
                             2130968608,
                             2130968609,
                             2130968610,
                             2130968611,
                             2130968617,
                             2130968620,
                             2130968621,
                             2130968622,
                             2130968623,
                             2130968643,
                             2130968700,
                             2130968719,
                             2130968720,
                             2130968721,
                             2130968722,
                             2130968723,
                             2130968732,
                             2130968733,
                             2130968760,
                             2130968771,
                             2130968827,
                             2130968828,
                             2130968829,
                             2130968831,
                             2130968832,
                             2130968833,
                             2130968834,
                             2130968859,
                             2130968861,
                             2130968883,
                             2130968914,
                             2130968965,
                             2130968966,
                             2130968967,
                             2130968971,
                             2130968976,
                             2130968994,
                             2130968995,
                             2130968998,
                             2130968999,
                             2130969000,
                             2130969168,
                             2130969186,
                             2130969327,
                             2130969328,
                             2130969329,
                             2130969330,
                             2130969333,
                             2130969334,
                             2130969335,
                             2130969336,
                             2130969337,
                             2130969338,
                             2130969339,
                             2130969340,
                             2130969341,
                             2130969503,
                             2130969504,
                             2130969505,
                             2130969543,
                             2130969545,
                             2130969561,
                             2130969563,
                             2130969564,
                             2130969565,
                             2130969593,
                             2130969596,
                             2130969597,
                             2130969598,
                             2130969641,
                             2130969642,
                             2130969697,
                             2130969756,
                             2130969758,
                             2130969759,
                             2130969760,
                             2130969762,
                             2130969763,
                             2130969764,
                             2130969765,
                             2130969776,
                             2130969777,
                             2130969844,
                             2130969845,
                             2130969847,
                             2130969848,
                             2130969887,
                             2130969901,
                             2130969902,
                             2130969903,
                             2130969904,
                             2130969905,
                             2130969906,
                             2130969907,
                             2130969908,
                             2130969909,
                             2130969910};
    // Holds 27 ascending values, all above 2,130,000,000. The span 2130968663 to 2130968679 is
    // filled except for 2130968668, which gives 16 elements in that stretch.
    styleable_F = new int[] {2130968641,
                             2130968653,
                             2130968663,
                             2130968664,
                             2130968665,
                             2130968666,
                             2130968667,
                             2130968669,
                             2130968670,
                             2130968671,
                             2130968672,
                             2130968673,
                             2130968674,
                             2130968675,
                             2130968676,
                             2130968677,
                             2130968678,
                             2130968679,
                             2130969170,
                             2130969171,
                             2130969243,
                             2130969400,
                             2130969404,
                             2130969482,
                             2130969484,
                             2130969885,
                             2130969886};
    // Ten values: 16843065 at index 0, then nine high values in ascending order.
    styleable_G = new int[] {16843065,
                             2130969159,
                             2130969194,
                             2130969199,
                             2130969414,
                             2130969615,
                             2130969617,
                             2130969856,
                             2130969859,
                             2130969866};
    // Holds 17 values, all high. 2130969049 to 2130969055 fill indexes 3 to 9 with no gap.
    styleable_H = new int[] {2130968619,
                             2130968661,
                             2130969001,
                             2130969049,
                             2130969050,
                             2130969051,
                             2130969052,
                             2130969053,
                             2130969054,
                             2130969055,
                             2130969163,
                             2130969409,
                             2130969474,
                             2130969495,
                             2130969497,
                             2130969498,
                             2130969575};
    // Five values. The last two, 2130969602 and 2130969610, form a pair that also appears together
    // in styleable_J, styleable_o0, styleable_K1, styleable_Q2, styleable_L3, styleable_m4,
    // styleable_Q4, styleable_R4, styleable_t5, styleable_u5, styleable_C5 and styleable_m6.
    styleable_I = new int[] {16843072,
                             2130968889,
                             2130969210,
                             2130969602,
                             2130969610};
    // Holds 24 values. The high run 2130968686 to 2130968695 lacks only 2130968691, which is the
    // only element of styleable_e5.
    styleable_J = new int[] {16843039,
                             16843040,
                             16843840,
                             2130968661,
                             2130968686,
                             2130968687,
                             2130968688,
                             2130968689,
                             2130968690,
                             2130968692,
                             2130968693,
                             2130968694,
                             2130968695,
                             2130969147,
                             2130969347,
                             2130969348,
                             2130969349,
                             2130969495,
                             2130969497,
                             2130969498,
                             2130969502,
                             2130969602,
                             2130969610,
                             2130969614};
    // One element; index 0 is the only valid position.
    styleable_h0 = new int[] {2130968624};
    // Two high values in ascending order.
    styleable_i0 = new int[] {2130969560,
                              2130969613};
    // Holds 13 values. Indexes 8 to 12 hold 2130968905, 2130968906, 2130968908, 2130968909 and
    // 2130968911, and all five are also in styleable_t5, which has the full run 2130968905 to
    // 2130968911.
    styleable_j0 = new int[] {16843071,
                              16843072,
                              2130968736,
                              2130968737,
                              2130968738,
                              2130968740,
                              2130968741,
                              2130968742,
                              2130968905,
                              2130968906,
                              2130968908,
                              2130968909,
                              2130968911};
    // Eleven consecutive values, so element i equals 2130968744 + i; for i = 10 that gives
    // 2130968754, the last element.
    styleable_l0 = new int[] {2130968744,
                              2130968745,
                              2130968746,
                              2130968747,
                              2130968748,
                              2130968749,
                              2130968750,
                              2130968751,
                              2130968752,
                              2130968753,
                              2130968754};
    // Four values: 16843016, then three consecutive high values, 2130968757 to 2130968759.
    styleable_n0 = new int[] {16843016,
                              2130968757,
                              2130968758,
                              2130968759};
    // Holds 42 ascending values: seven below 17,000,000 at indexes 0 to 6 and 35 above. 2130968807
    // to 2130968813 close the high stretch of the array as a run of seven, before 2130969017.
    styleable_o0 = new int[] {16842804,
                              16842901,
                              16842904,
                              16842923,
                              16843039,
                              16843087,
                              16843237,
                              2130968763,
                              2130968764,
                              2130968768,
                              2130968769,
                              2130968772,
                              2130968773,
                              2130968774,
                              2130968776,
                              2130968777,
                              2130968778,
                              2130968779,
                              2130968780,
                              2130968781,
                              2130968782,
                              2130968787,
                              2130968788,
                              2130968789,
                              2130968791,
                              2130968807,
                              2130968808,
                              2130968809,
                              2130968810,
                              2130968811,
                              2130968812,
                              2130968813,
                              2130969017,
                              2130969160,
                              2130969174,
                              2130969178,
                              2130969578,
                              2130969602,
                              2130969610,
                              2130969620,
                              2130969778,
                              2130969793};
    // Seven high values. 2130969599 and 2130969633 also appear in styleable_l3.
    styleable_d1 = new int[] {2130968762,
                              2130968783,
                              2130968784,
                              2130968785,
                              2130969599,
                              2130969632,
                              2130969633};
    // Three values, 2130969195, 2130969197 and 2130969198. It skips 2130969196, which is an
    // element of styleable_z2.
    styleable_l1 = new int[] {2130969195,
                              2130969197,
                              2130969198};
    // Two values three apart, 2130968803 and 2130968806; 2130968804 is in styleable_p1 instead.
    styleable_m1 = new int[] {2130968803,
                              2130968806};
    // Three values. The middle one, 2130969378, is also the only element of styleable_X4.
    styleable_p1 = new int[] {2130968804,
                              2130969378,
                              2130969600};
    // Holds 24 values, all high. 2130969033 to 2130969040 form a run of eight at indexes 4 to 11.
    styleable_t1 = new int[] {2130968818,
                              2130968819,
                              2130968820,
                              2130968912,
                              2130969033,
                              2130969034,
                              2130969035,
                              2130969036,
                              2130969037,
                              2130969038,
                              2130969039,
                              2130969040,
                              2130969048,
                              2130969112,
                              2130969403,
                              2130969587,
                              2130969589,
                              2130969676,
                              2130969827,
                              2130969829,
                              2130969830,
                              2130969837,
                              2130969840,
                              2130969843};
    // Two consecutive values.
    styleable_u1 = new int[] {2130969254,
                              2130969255};
    // Five values: three low, then two high. Its first, 16843173, also opens styleable_o2 and
    // appears in styleable_O4.
    styleable_v1 = new int[] {16843173,
                              16843551,
                              16844359,
                              2130968625,
                              2130969239};
    // Four values. 16843015, 2130968724 and 2130968734 also appear in styleable_W3; 2130968735
    // does not.
    styleable_w1 = new int[] {16843015,
                              2130968724,
                              2130968734,
                              2130968735};
    // Holds 124 ascending values, 27 low and then 97 high, so the first high value is at index 27.
    // Compared with styleable_A1, it lacks 16843189, 16843190, 2130968890 and 2130968963. It also
    // has six values A1 lacks: 2130969274, 2130969297, 2130969555, 2130969556, 2130969869 and
    // 2130969892. So 124 - 6 + 4 = 122, the length of A1.
    styleable_x1 = new int[] {16842948,
                              16842960,
                              16842972,
                              16842996,
                              16842997,
                              16842999,
                              16843000,
                              16843001,
                              16843002,
                              16843039,
                              16843040,
                              16843071,
                              16843072,
                              16843551,
                              16843552,
                              16843553,
                              16843554,
                              16843555,
                              16843556,
                              16843557,
                              16843558,
                              16843559,
                              16843560,
                              16843701,
                              16843702,
                              16843770,
                              16843840,
                              2130968629,
                              2130968632,
                              2130968681,
                              2130968682,
                              2130968683,
                              2130968756,
                              2130968894,
                              2130968895,
                              2130968980,
                              2130969081,
                              2130969082,
                              2130969083,
                              2130969084,
                              2130969085,
                              2130969086,
                              2130969087,
                              2130969088,
                              2130969089,
                              2130969090,
                              2130969091,
                              2130969092,
                              2130969093,
                              2130969095,
                              2130969096,
                              2130969097,
                              2130969098,
                              2130969099,
                              2130969150,
                              2130969256,
                              2130969257,
                              2130969258,
                              2130969259,
                              2130969260,
                              2130969261,
                              2130969262,
                              2130969263,
                              2130969264,
                              2130969265,
                              2130969266,
                              2130969267,
                              2130969268,
                              2130969269,
                              2130969270,
                              2130969271,
                              2130969272,
                              2130969273,
                              2130969274,
                              2130969275,
                              2130969276,
                              2130969277,
                              2130969278,
                              2130969279,
                              2130969280,
                              2130969281,
                              2130969282,
                              2130969283,
                              2130969284,
                              2130969285,
                              2130969286,
                              2130969287,
                              2130969288,
                              2130969289,
                              2130969290,
                              2130969291,
                              2130969292,
                              2130969293,
                              2130969294,
                              2130969295,
                              2130969296,
                              2130969297,
                              2130969298,
                              2130969299,
                              2130969300,
                              2130969301,
                              2130969303,
                              2130969304,
                              2130969305,
                              2130969306,
                              2130969307,
                              2130969308,
                              2130969309,
                              2130969310,
                              2130969311,
                              2130969314,
                              2130969319,
                              2130969464,
                              2130969465,
                              2130969511,
                              2130969530,
                              2130969536,
                              2130969555,
                              2130969556,
                              2130969557,
                              2130969869,
                              2130969871,
                              2130969873,
                              2130969892};
    // Holds 115 ascending values, ending with 2130969314, 2130969315 and 2130969319. Unlike
    // styleable_x1, it includes 2130969315 and stops before 2130969464.
    styleable_y1 = new int[] {16842948,
                              16842965,
                              16842966,
                              16842967,
                              16842968,
                              16842969,
                              16842972,
                              16842996,
                              16842997,
                              16842998,
                              16842999,
                              16843000,
                              16843001,
                              16843002,
                              16843039,
                              16843040,
                              16843071,
                              16843072,
                              16843699,
                              16843700,
                              16843701,
                              16843702,
                              16843840,
                              16844091,
                              16844092,
                              2130968681,
                              2130968682,
                              2130968683,
                              2130968756,
                              2130968795,
                              2130968796,
                              2130968797,
                              2130968798,
                              2130968799,
                              2130968891,
                              2130968894,
                              2130968895,
                              2130969081,
                              2130969082,
                              2130969083,
                              2130969084,
                              2130969085,
                              2130969086,
                              2130969087,
                              2130969088,
                              2130969089,
                              2130969090,
                              2130969091,
                              2130969092,
                              2130969093,
                              2130969095,
                              2130969096,
                              2130969097,
                              2130969098,
                              2130969099,
                              2130969150,
                              2130969248,
                              2130969256,
                              2130969257,
                              2130969258,
                              2130969259,
                              2130969260,
                              2130969261,
                              2130969262,
                              2130969263,
                              2130969264,
                              2130969265,
                              2130969266,
                              2130969267,
                              2130969268,
                              2130969269,
                              2130969270,
                              2130969271,
                              2130969272,
                              2130969273,
                              2130969274,
                              2130969275,
                              2130969276,
                              2130969277,
                              2130969278,
                              2130969279,
                              2130969280,
                              2130969281,
                              2130969282,
                              2130969283,
                              2130969284,
                              2130969285,
                              2130969286,
                              2130969287,
                              2130969288,
                              2130969289,
                              2130969290,
                              2130969291,
                              2130969292,
                              2130969293,
                              2130969294,
                              2130969295,
                              2130969296,
                              2130969297,
                              2130969298,
                              2130969299,
                              2130969300,
                              2130969301,
                              2130969303,
                              2130969304,
                              2130969305,
                              2130969306,
                              2130969307,
                              2130969308,
                              2130969309,
                              2130969310,
                              2130969311,
                              2130969314,
                              2130969315,
                              2130969319};
    // Two high values in ascending order.
    styleable_z1 = new int[] {2130968897,
                              2130969535};
    // Holds 122 ascending values. It agrees with styleable_x1 on its first 13 elements and
    // diverges at index 13: here that index holds 16843189, while styleable_x1 holds 16843551.
    // From there on, the same index gives different values in the two arrays.
    styleable_A1 = new int[] {16842948,
                              16842960,
                              16842972,
                              16842996,
                              16842997,
                              16842999,
                              16843000,
                              16843001,
                              16843002,
                              16843039,
                              16843040,
                              16843071,
                              16843072,
                              16843189,
                              16843190,
                              16843551,
                              16843552,
                              16843553,
                              16843554,
                              16843555,
                              16843556,
                              16843557,
                              16843558,
                              16843559,
                              16843560,
                              16843701,
                              16843702,
                              16843770,
                              16843840,
                              2130968629,
                              2130968632,
                              2130968681,
                              2130968682,
                              2130968683,
                              2130968756,
                              2130968890,
                              2130968894,
                              2130968895,
                              2130968963,
                              2130968980,
                              2130969081,
                              2130969082,
                              2130969083,
                              2130969084,
                              2130969085,
                              2130969086,
                              2130969087,
                              2130969088,
                              2130969089,
                              2130969090,
                              2130969091,
                              2130969092,
                              2130969093,
                              2130969095,
                              2130969096,
                              2130969097,
                              2130969098,
                              2130969099,
                              2130969150,
                              2130969256,
                              2130969257,
                              2130969258,
                              2130969259,
                              2130969260,
                              2130969261,
                              2130969262,
                              2130969263,
                              2130969264,
                              2130969265,
                              2130969266,
                              2130969267,
                              2130969268,
                              2130969269,
                              2130969270,
                              2130969271,
                              2130969272,
                              2130969273,
                              2130969275,
                              2130969276,
                              2130969277,
                              2130969278,
                              2130969279,
                              2130969280,
                              2130969281,
                              2130969282,
                              2130969283,
                              2130969284,
                              2130969285,
                              2130969286,
                              2130969287,
                              2130969288,
                              2130969289,
                              2130969290,
                              2130969291,
                              2130969292,
                              2130969293,
                              2130969294,
                              2130969295,
                              2130969296,
                              2130969298,
                              2130969299,
                              2130969300,
                              2130969301,
                              2130969303,
                              2130969304,
                              2130969305,
                              2130969306,
                              2130969307,
                              2130969308,
                              2130969309,
                              2130969310,
                              2130969311,
                              2130969314,
                              2130969319,
                              2130969464,
                              2130969465,
                              2130969511,
                              2130969530,
                              2130969536,
                              2130969557,
                              2130969871,
                              2130969873};
    // Two high values in ascending order.
    styleable_B1 = new int[] {2130969238,
                              2130969674};
    // Seven values: 16842931, then 2130969251 to 2130969253 consecutively, then three more high
    // values.
    styleable_C1 = new int[] {16842931,
                              2130969251,
                              2130969252,
                              2130969253,
                              2130969302,
                              2130969312,
                              2130969313};
    // Eleven values. The stretch 2130968939 to 2130968948 leaves out 2130968945, which appears in
    // styleable_a.
    styleable_D1 = new int[] {2130968640,
                              2130968939,
                              2130968940,
                              2130968941,
                              2130968942,
                              2130968943,
                              2130968944,
                              2130968946,
                              2130968947,
                              2130968948,
                              2130969411};
    // Eight ascending high values; the first two, 2130968638 and 2130968639, are consecutive.
    styleable_E1 = new int[] {2130968638,
                              2130968639,
                              2130968680,
                              2130968826,
                              2130968985,
                              2130969116,
                              2130969640,
                              2130969799};
    // One element, 2130969001. The same value appears in styleable_a, styleable_k, styleable_H,
    // styleable_G1, styleable_K1, styleable_Q2, styleable_P4, styleable_R4, styleable_g5 and
    // styleable_C5.
    styleable_F1 = new int[] {2130969001};
    // Seven values. 2130969041 and 2130969042 are consecutive, and index 1 holds the value
    // styleable_F1 holds alone.
    styleable_G1 = new int[] {2130968817,
                              2130969001,
                              2130969041,
                              2130969042,
                              2130969160,
                              2130969620,
                              2130969624};
    // Two consecutive values; styleable_a2 holds only the first.
    styleable_H1 = new int[] {2130968684,
                              2130968685};
    // Holds 17 values: 16842766 at index 0, then 16 high values that include the 2130969602 and
    // 2130969610 pair.
    styleable_K1 = new int[] {16842766,
                              2130968661,
                              2130968662,
                              2130968699,
                              2130969001,
                              2130969017,
                              2130969056,
                              2130969057,
                              2130969160,
                              2130969172,
                              2130969402,
                              2130969551,
                              2130969578,
                              2130969602,
                              2130969610,
                              2130969620,
                              2130969881};
    // One element, equal to index 0 of styleable_H1.
    styleable_a2 = new int[] {2130968684};
    // Two high values in ascending order.
    styleable_c2 = new int[] {2130969227,
                              2130969325};
    // Seven consecutive values, so element i is 2130969102 + i, and index 6 holds 2130969108.
    styleable_f2 = new int[] {2130969102,
                              2130969103,
                              2130969104,
                              2130969105,
                              2130969106,
                              2130969107,
                              2130969108};
    // Ten values, five low and five high. The high part has 2130969109 to 2130969111 in a row.
    styleable_g2 = new int[] {16844082,
                              16844083,
                              16844095,
                              16844143,
                              16844144,
                              2130969100,
                              2130969109,
                              2130969110,
                              2130969111,
                              2130969878};
    // Three values: two low, then one high.
    styleable_h2 = new int[] {16843017,
                              16843264,
                              2130969114};
    // Three low values. styleable_m2 holds the same values without the middle one, so index 1 is
    // 16842960 here but 16842961 in styleable_m2.
    styleable_l2 = new int[] {16842755,
                              16842960,
                              16842961};
    styleable_m2 = new int[] {16842755,
                              16842961};
    // Twelve values, all below 17,000,000. 16844048 to 16844051 fill the last four positions.
    styleable_n2 = new int[] {16843165,
                              16843166,
                              16843169,
                              16843170,
                              16843171,
                              16843172,
                              16843265,
                              16843275,
                              16844048,
                              16844049,
                              16844050,
                              16844051};
    // Two values; the first is shared with styleable_v1 and styleable_O4.
    styleable_o2 = new int[] {16843173,
                              16844052};
    // Holds 14 high values. 2130969187 to 2130969190 are consecutive at indexes 5 to 8.
    styleable_p2 = new int[] {2130968627,
                              2130968696,
                              2130968718,
                              2130968913,
                              2130968934,
                              2130969187,
                              2130969188,
                              2130969189,
                              2130969190,
                              2130969493,
                              2130969580,
                              2130969581,
                              2130969583,
                              2130969894};
    // Eight high values. Seven of them also appear in styleable_J; only 2130969500 does not.
    styleable_q2 = new int[] {2130969347,
                              2130969348,
                              2130969349,
                              2130969495,
                              2130969497,
                              2130969498,
                              2130969500,
                              2130969502};
    // Holds 19 values: ten consecutive low values, 16843551 to 16843560, then 16843770 and
    // 16843840, then seven high values.
    styleable_r2 = new int[] {16843551,
                              16843552,
                              16843553,
                              16843554,
                              16843555,
                              16843556,
                              16843557,
                              16843558,
                              16843559,
                              16843560,
                              16843770,
                              16843840,
                              2130968938,
                              2130969115,
                              2130969464,
                              2130969466,
                              2130969869,
                              2130969871,
                              2130969873};
    // Holds 21 values, and its first 16 elements equal those of styleable_u2. From index 16 on,
    // this array holds 2130969896 to 2130969900 and u2 holds 2130969895 to 2130969899, so the same
    // index gives values one apart. Compared with styleable_r2, it lacks 16843552, 16843553 and
    // 2130969869.
    styleable_s2 = new int[] {16843551,
                              16843554,
                              16843555,
                              16843556,
                              16843557,
                              16843558,
                              16843559,
                              16843560,
                              16843770,
                              16843840,
                              2130968938,
                              2130969115,
                              2130969464,
                              2130969466,
                              2130969871,
                              2130969873,
                              2130969896,
                              2130969897,
                              2130969898,
                              2130969899,
                              2130969900};
    // Twelve high values. 2130969513 to 2130969516 run consecutively at indexes 6 to 9.
    styleable_t2 = new int[] {2130968938,
                              2130968980,
                              2130969115,
                              2130969236,
                              2130969466,
                              2130969511,
                              2130969513,
                              2130969514,
                              2130969515,
                              2130969516,
                              2130969634,
                              2130969871};
    // Holds 21 values. It matches styleable_s2 through index 15, and each later element is one
    // less than s2's element at the same index.
    styleable_u2 = new int[] {16843551,
                              16843554,
                              16843555,
                              16843556,
                              16843557,
                              16843558,
                              16843559,
                              16843560,
                              16843770,
                              16843840,
                              2130968938,
                              2130969115,
                              2130969464,
                              2130969466,
                              2130969871,
                              2130969873,
                              2130969895,
                              2130969896,
                              2130969897,
                              2130969898,
                              2130969899};
    // Holds 13 high values, including three runs of three: 2130969466 to 2130969468, 2130969875 to
    // 2130969877, and 2130969889 to 2130969891.
    styleable_v2 = new int[] {2130969115,
                              2130969466,
                              2130969467,
                              2130969468,
                              2130969485,
                              2130969487,
                              2130969488,
                              2130969875,
                              2130969876,
                              2130969877,
                              2130969889,
                              2130969890,
                              2130969891};
    // Holds 76 ascending values, nine low and 67 high. The long run from 2130969256 to 2130969311
    // skips only 2130969290 and 2130969302.
    styleable_w2 = new int[] {16842948,
                              16842996,
                              16842997,
                              16842999,
                              16843000,
                              16843001,
                              16843002,
                              16843701,
                              16843702,
                              2130968681,
                              2130968682,
                              2130968683,
                              2130968756,
                              2130968894,
                              2130968895,
                              2130969150,
                              2130969256,
                              2130969257,
                              2130969258,
                              2130969259,
                              2130969260,
                              2130969261,
                              2130969262,
                              2130969263,
                              2130969264,
                              2130969265,
                              2130969266,
                              2130969267,
                              2130969268,
                              2130969269,
                              2130969270,
                              2130969271,
                              2130969272,
                              2130969273,
                              2130969274,
                              2130969275,
                              2130969276,
                              2130969277,
                              2130969278,
                              2130969279,
                              2130969280,
                              2130969281,
                              2130969282,
                              2130969283,
                              2130969284,
                              2130969285,
                              2130969286,
                              2130969287,
                              2130969288,
                              2130969289,
                              2130969291,
                              2130969292,
                              2130969293,
                              2130969294,
                              2130969295,
                              2130969296,
                              2130969297,
                              2130969298,
                              2130969299,
                              2130969300,
                              2130969301,
                              2130969303,
                              2130969304,
                              2130969305,
                              2130969306,
                              2130969307,
                              2130969308,
                              2130969309,
                              2130969310,
                              2130969311,
                              2130969314,
                              2130969319,
                              2130969401,
                              2130969406,
                              2130969413,
                              2130969417};
    // Nine values: five low, then four high.
    styleable_x2 = new int[] {16842927,
                              16842948,
                              16843046,
                              16843047,
                              16843048,
                              2130968969,
                              2130968974,
                              2130969407,
                              2130969618};
    // Four values, all below 17,000,000, in ascending order.
    styleable_y2 = new int[] {16842931,
                              16842996,
                              16842997,
                              16843137};
    // Three values. The last, 2130969865, is also the last element of styleable_A5.
    styleable_z2 = new int[] {2130969192,
                              2130969196,
                              2130969865};
    // Two consecutive low values.
    styleable_A2 = new int[] {16843436,
                              16843437};
    // Five values: 2130968654 to 2130968657 consecutively, then 2130968661.
    styleable_B2 = new int[] {2130968654,
                              2130968655,
                              2130968656,
                              2130968657,
                              2130968661};
    // Six consecutive values, so element i equals 2130969350 + i.
    styleable_H2 = new int[] {2130969350,
                              2130969351,
                              2130969352,
                              2130969353,
                              2130969354,
                              2130969355};
    // Seven values; the last four, 2130969627 to 2130969630, are consecutive.
    styleable_I2 = new int[] {16843296,
                              16843916,
                              2130968993,
                              2130969627,
                              2130969628,
                              2130969629,
                              2130969630};
    // Holds 22 values. Its low values 16843191 to 16843194 are also the first four of
    // styleable_A3, so indexes 1 to 4 here hold what indexes 0 to 3 hold there.
    styleable_Q2 = new int[] {16842964,
                              16843191,
                              16843192,
                              16843193,
                              16843194,
                              16843237,
                              2130968661,
                              2130968662,
                              2130968922,
                              2130969001,
                              2130969173,
                              2130969175,
                              2130969176,
                              2130969177,
                              2130969179,
                              2130969180,
                              2130969578,
                              2130969602,
                              2130969610,
                              2130969677,
                              2130969678,
                              2130969842};
    // Four values; 2130969599 and 2130969633 are also in styleable_d1.
    styleable_l3 = new int[] {16842766,
                              2130968761,
                              2130969599,
                              2130969633};
    // Eleven values, with consecutive runs 2130968951 to 2130968954 and 2130969915 to 2130969917.
    styleable_q3 = new int[] {16843277,
                              2130968661,
                              2130968951,
                              2130968952,
                              2130968953,
                              2130968954,
                              2130969480,
                              2130969562,
                              2130969915,
                              2130969916,
                              2130969917};
    // Ten values: the four low ones shared with styleable_Q2, then six high values ending at
    // 2130969234.
    styleable_A3 = new int[] {16843191,
                              16843192,
                              16843193,
                              16843194,
                              2130969208,
                              2130969220,
                              2130969221,
                              2130969228,
                              2130969229,
                              2130969234};
    // Holds 13 values. 2130968765 to 2130968768 run consecutively, and 2130968763 and 2130968768
    // also appear in styleable_o0.
    styleable_L3 = new int[] {16843237,
                              2130968739,
                              2130968763,
                              2130968765,
                              2130968766,
                              2130968767,
                              2130968768,
                              2130969578,
                              2130969602,
                              2130969610,
                              2130969668,
                              2130969677,
                              2130969678};
    // Eleven values. The last, 2130969883, is also the only element of styleable_T5 and the second
    // element of styleable_j4.
    styleable_W3 = new int[] {16843015,
                              2130968724,
                              2130968726,
                              2130968728,
                              2130968729,
                              2130968734,
                              2130968755,
                              2130968770,
                              2130969019,
                              2130969026,
                              2130969883};
    // Two consecutive values.
    styleable_h4 = new int[] {2130969669,
                              2130969670};
    // Five values; 2130968972 and 2130968973 also appear together in styleable_R4.
    styleable_i4 = new int[] {2130968970,
                              2130968972,
                              2130968973,
                              2130968975,
                              2130969245};
    // Two values. Both also appear in styleable_W3, at its indexes 5 and 10.
    styleable_j4 = new int[] {2130968734,
                              2130969883};
    // Only the 2130969602 and 2130969610 pair that recurs across the block, at indexes 0 and 1.
    styleable_m4 = new int[] {2130969602,
                              2130969610};
    // Seven values in two runs: 2130969803 to 2130969806, and 2130969860 to 2130969862.
    styleable_p4 = new int[] {2130969803,
                              2130969804,
                              2130969805,
                              2130969806,
                              2130969860,
                              2130969861,
                              2130969862};
    // Three values. It differs from styleable_u4 only at index 0, with 16843958 here against
    // 16842804 there.
    styleable_q4 = new int[] {16843958,
                              16844159,
                              2130969324};
    styleable_u4 = new int[] {16842804,
                              16844159,
                              2130969324};
    // Three high values in ascending order.
    styleable_y4 = new int[] {2130968661,
                              2130968805,
                              2130969237};
    // Five high values; 2130969474 also appears in styleable_H and styleable_g5.
    styleable_z4 = new int[] {2130969343,
                              2130969345,
                              2130969474,
                              2130969686,
                              2130969828};
    // Six low values. Five of them also appear in styleable_G4; 16843232 does not.
    styleable_F4 = new int[] {16842766,
                              16842960,
                              16843156,
                              16843230,
                              16843231,
                              16843232};
    // Holds 23 values: 13 low, then ten high.
    styleable_G4 = new int[] {16842754,
                              16842766,
                              16842960,
                              16843014,
                              16843156,
                              16843230,
                              16843231,
                              16843233,
                              16843234,
                              16843235,
                              16843236,
                              16843237,
                              16843375,
                              2130968592,
                              2130968612,
                              2130968614,
                              2130968626,
                              2130968898,
                              2130969179,
                              2130969180,
                              2130969483,
                              2130969616,
                              2130969850};
    // Nine values; 16843052 to 16843057 fill indexes 1 to 6 with no gap.
    styleable_H4 = new int[] {16842926,
                              16843052,
                              16843053,
                              16843054,
                              16843055,
                              16843056,
                              16843057,
                              2130969550,
                              2130969679};
    // Six consecutive values, 2130969418 to 2130969423.
    styleable_I4 = new int[] {2130969418,
                              2130969419,
                              2130969420,
                              2130969421,
                              2130969422,
                              2130969423};
    // Ten high values; 2130969555 to 2130969557 are consecutive at indexes 6 to 8.
    styleable_J4 = new int[] {2130968629,
                              2130968632,
                              2130968980,
                              2130969463,
                              2130969465,
                              2130969511,
                              2130969555,
                              2130969556,
                              2130969557,
                              2130969871};
    // Two high values in ascending order.
    styleable_K4 = new int[] {2130969486,
                              2130969489};
    // Six high values in ascending order.
    styleable_L4 = new int[] {2130968635,
                              2130968935,
                              2130969248,
                              2130969424,
                              2130969464,
                              2130969621};
    // Two values; the second also appears in styleable_O7.
    styleable_M4 = new int[] {2130968955,
                              2130969249};
    // Three consecutive values.
    styleable_N4 = new int[] {2130969730,
                              2130969731,
                              2130969732};
    // Five values: three low, then two high, the last being 2130969602 without its usual partner.
    styleable_O4 = new int[] {16843093,
                              16843097,
                              16843173,
                              2130969346,
                              2130969602};
    // Holds 16 values, with consecutive runs 2130969217 to 2130969219 and 2130969231 to
    // 2130969234. 2130969234 also appears in styleable_A3 and styleable_R4.
    styleable_P4 = new int[] {2130968615,
                              2130968661,
                              2130969001,
                              2130969206,
                              2130969207,
                              2130969212,
                              2130969213,
                              2130969217,
                              2130969218,
                              2130969219,
                              2130969231,
                              2130969232,
                              2130969233,
                              2130969234,
                              2130969242,
                              2130969408};
    // Eight high values; the last two are the 2130969602 and 2130969610 pair.
    styleable_Q4 = new int[] {2130969153,
                              2130969215,
                              2130969410,
                              2130969495,
                              2130969500,
                              2130969502,
                              2130969602,
                              2130969610};
    // Holds 36 values, four low and then 32 high. 2130969219 to 2130969226 run eight in a row at
    // indexes 16 to 23.
    styleable_R4 = new int[] {16842931,
                              16842964,
                              16842973,
                              16843039,
                              2130968702,
                              2130968972,
                              2130968973,
                              2130968991,
                              2130969001,
                              2130969153,
                              2130969207,
                              2130969209,
                              2130969211,
                              2130969212,
                              2130969213,
                              2130969214,
                              2130969219,
                              2130969220,
                              2130969221,
                              2130969222,
                              2130969223,
                              2130969224,
                              2130969225,
                              2130969226,
                              2130969230,
                              2130969232,
                              2130969234,
                              2130969235,
                              2130969408,
                              2130969602,
                              2130969610,
                              2130969680,
                              2130969681,
                              2130969682,
                              2130969683,
                              2130969851};
    // Two high values in ascending order.
    styleable_S4 = new int[] {2130968802,
                              2130969728};
    // Holds 19 high values, with runs of five (2130969649 to 2130969653) and three (2130969852 to
    // 2130969854).
    styleable_T4 = new int[] {2130968642,
                              2130968977,
                              2130968978,
                              2130968979,
                              2130969323,
                              2130969397,
                              2130969405,
                              2130969469,
                              2130969478,
                              2130969491,
                              2130969579,
                              2130969649,
                              2130969650,
                              2130969651,
                              2130969652,
                              2130969653,
                              2130969852,
                              2130969853,
                              2130969854};
    // Three values; 16843126 also appears in styleable_N5.
    styleable_U4 = new int[] {16843126,
                              16843465,
                              2130969492};
    // One element; index 0 is the only valid position.
    styleable_V4 = new int[] {2130969665};
    // Five values: two low, then three high.
    styleable_W4 = new int[] {16842972,
                              16843551,
                              2130969290,
                              2130969464,
                              2130969892};
    // One element, the same as index 1 of styleable_p1.
    styleable_X4 = new int[] {2130969378};
    // Two high values in ascending order.
    styleable_Z4 = new int[] {2130969415,
                              2130969884};
    // Two high values in ascending order.
    styleable_a5 = new int[] {2130969494,
                              2130969501};
    // Twelve values; 2130969058 to 2130969062 are five in a row at indexes 3 to 7.
    styleable_b5 = new int[] {16842948,
                              16842987,
                              16842993,
                              2130969058,
                              2130969059,
                              2130969060,
                              2130969061,
                              2130969062,
                              2130969250,
                              2130969577,
                              2130969639,
                              2130969655};
    // One element; index 0 is the only valid position.
    styleable_d5 = new int[] {2130969201};
    // One element. Its value falls in the only gap of styleable_J's run from 2130968686 to
    // 2130968695.
    styleable_e5 = new int[] {2130968691};
    // Holds 13 values: three low, then ten high.
    styleable_g5 = new int[] {16842804,
                              16843087,
                              16843088,
                              2130968661,
                              2130968956,
                              2130968959,
                              2130969001,
                              2130969113,
                              2130969161,
                              2130969474,
                              2130969677,
                              2130969678,
                              2130969826};
    // Holds 29 values: seven low, then 22 high.
    styleable_h5 = new int[] {16842804,
                              16842970,
                              16843039,
                              16843087,
                              16843088,
                              16843296,
                              16843364,
                              2130968630,
                              2130968631,
                              2130968644,
                              2130968651,
                              2130968661,
                              2130968807,
                              2130968888,
                              2130968958,
                              2130969148,
                              2130969153,
                              2130969161,
                              2130969181,
                              2130969247,
                              2130969558,
                              2130969559,
                              2130969590,
                              2130969591,
                              2130969592,
                              2130969684,
                              2130969693,
                              2130969882,
                              2130969893};
    // Ten values covering 2130968917 to 2130968927, except 2130968922.
    styleable_i5 = new int[] {2130968917,
                              2130968918,
                              2130968919,
                              2130968920,
                              2130968921,
                              2130968923,
                              2130968924,
                              2130968925,
                              2130968926,
                              2130968927};
    // Eleven values. 2130968905 to 2130968911 fill indexes 0 to 6, and that run includes all five
    // such values in styleable_j0.
    styleable_t5 = new int[] {2130968905,
                              2130968906,
                              2130968907,
                              2130968908,
                              2130968909,
                              2130968910,
                              2130968911,
                              2130969602,
                              2130969610,
                              2130969677,
                              2130969678};
    // Eight values. The first four match the first four of styleable_J, so indexes 0 to 3 give the
    // same values in both.
    styleable_u5 = new int[] {16843039,
                              16843040,
                              16843840,
                              2130968661,
                              2130968686,
                              2130968916,
                              2130969602,
                              2130969610};
    // Holds 30 values: five low, then 25 high.
    styleable_A5 = new int[] {16842766,
                              16842788,
                              16843078,
                              16843486,
                              16843487,
                              2130969151,
                              2130969152,
                              2130969240,
                              2130969241,
                              2130969416,
                              2130969800,
                              2130969801,
                              2130969802,
                              2130969807,
                              2130969808,
                              2130969809,
                              2130969813,
                              2130969814,
                              2130969815,
                              2130969816,
                              2130969817,
                              2130969821,
                              2130969822,
                              2130969823,
                              2130969856,
                              2130969857,
                              2130969858,
                              2130969863,
                              2130969864,
                              2130969865};
    // Three consecutive values.
    styleable_B5 = new int[] {2130969636,
                              2130969637,
                              2130969638};
    // Ten values: one low, then nine high, ending with the 2130969602 and 2130969610 pair.
    styleable_C5 = new int[] {16843039,
                              2130968613,
                              2130968633,
                              2130968658,
                              2130968661,
                              2130968662,
                              2130969001,
                              2130969398,
                              2130969602,
                              2130969610};
    // Five values: four low, then 2130969544.
    styleable_N5 = new int[] {16842930,
                              16843126,
                              16843131,
                              16843362,
                              2130969544};
    // Two values. The second, 2130968896, is also the first element of styleable_P7.
    styleable_O5 = new int[] {16842960,
                              2130968896};
    // The same six values as styleable_h, held in a separate array.
    styleable_P5 = new int[] {16843036,
                              16843156,
                              16843157,
                              16843158,
                              16843532,
                              16843533};
    // One element, equal to index 1 of styleable_i.
    styleable_Q5 = new int[] {16843161};
    // One element; index 0 is the only valid position.
    styleable_R5 = new int[] {2130968960};
    // Holds 14 values. 2130969810 to 2130969812 are consecutive, and so are 2130969867 and
    // 2130969868.
    styleable_S5 = new int[] {16843044,
                              16843045,
                              16843074,
                              2130969622,
                              2130969648,
                              2130969695,
                              2130969696,
                              2130969698,
                              2130969810,
                              2130969811,
                              2130969812,
                              2130969855,
                              2130969867,
                              2130969868};
    // One element, equal to the last element of styleable_W3.
    styleable_T5 = new int[] {2130969883};
    // Three low values in ascending order.
    styleable_U5 = new int[] {16842754,
                              16842994,
                              16843087};
    // Holds 27 values: 2130969699 to 2130969720 with no gap, then 2130969722, 2130969723,
    // 2130969725, 2130969726 and 2130969727. So element i equals 2130969699 + i only for i from 0
    // to 21.
    styleable_V5 = new int[] {2130969699,
                              2130969700,
                              2130969701,
                              2130969702,
                              2130969703,
                              2130969704,
                              2130969705,
                              2130969706,
                              2130969707,
                              2130969708,
                              2130969709,
                              2130969710,
                              2130969711,
                              2130969712,
                              2130969713,
                              2130969714,
                              2130969715,
                              2130969716,
                              2130969717,
                              2130969718,
                              2130969719,
                              2130969720,
                              2130969722,
                              2130969723,
                              2130969725,
                              2130969726,
                              2130969727};
    // Holds 16 values: twelve low, then four high, and all four high values are shared with
    // styleable_D.
    styleable_W5 = new int[] {16842901,
                              16842902,
                              16842903,
                              16842904,
                              16842906,
                              16842907,
                              16843105,
                              16843106,
                              16843107,
                              16843108,
                              16843692,
                              16844165,
                              2130969101,
                              2130969110,
                              2130969733,
                              2130969788};
    // One element; index 0 is the only valid position.
    styleable_k6 = new int[] {2130969783};
    // Holds 74 ascending values: seven low, then 67 high. 2130968707 to 2130968717 fill indexes 7
    // to 17.
    styleable_m6 = new int[] {16842766,
                              16842906,
                              16843039,
                              16843071,
                              16843088,
                              16843095,
                              16843098,
                              2130968707,
                              2130968708,
                              2130968709,
                              2130968710,
                              2130968711,
                              2130968712,
                              2130968713,
                              2130968714,
                              2130968715,
                              2130968716,
                              2130968717,
                              2130968928,
                              2130968929,
                              2130968930,
                              2130968931,
                              2130968932,
                              2130968933,
                              2130968936,
                              2130968937,
                              2130969007,
                              2130969008,
                              2130969009,
                              2130969010,
                              2130969011,
                              2130969012,
                              2130969013,
                              2130969014,
                              2130969020,
                              2130969021,
                              2130969022,
                              2130969023,
                              2130969024,
                              2130969025,
                              2130969027,
                              2130969028,
                              2130969032,
                              2130969155,
                              2130969156,
                              2130969157,
                              2130969158,
                              2130969164,
                              2130969165,
                              2130969166,
                              2130969167,
                              2130969506,
                              2130969507,
                              2130969508,
                              2130969509,
                              2130969510,
                              2130969532,
                              2130969533,
                              2130969534,
                              2130969547,
                              2130969548,
                              2130969549,
                              2130969602,
                              2130969610,
                              2130969658,
                              2130969659,
                              2130969660,
                              2130969661,
                              2130969662,
                              2130969663,
                              2130969664,
                              2130969690,
                              2130969691,
                              2130969692};
    // Three values: 16842804, then 2130969015 and 2130969016 consecutively.
    styleable_H7 = new int[] {16842804,
                              2130969015,
                              2130969016};
    // Holds 30 values. It shares 2130968899 to 2130968904, 2130969342, 2130969544, 2130969685 and
    // 2130969827 with styleable_a.
    styleable_L7 = new int[] {16842927,
                              16843072,
                              2130968725,
                              2130968815,
                              2130968816,
                              2130968899,
                              2130968900,
                              2130968901,
                              2130968902,
                              2130968903,
                              2130968904,
                              2130969342,
                              2130969344,
                              2130969399,
                              2130969408,
                              2130969472,
                              2130969473,
                              2130969544,
                              2130969685,
                              2130969687,
                              2130969688,
                              2130969827,
                              2130969831,
                              2130969832,
                              2130969833,
                              2130969834,
                              2130969835,
                              2130969836,
                              2130969838,
                              2130969839};
    // Nine values: seven low, then two high.
    styleable_M7 = new int[] {16842804,
                              16842904,
                              16842965,
                              16842998,
                              16843071,
                              16843072,
                              16843087,
                              2130968661,
                              2130969619};
    // Twelve values: 16843552 to 16843560 in a row, then 16843770, 16843840 and 2130969869.
    styleable_N7 = new int[] {16843552,
                              16843553,
                              16843554,
                              16843555,
                              16843556,
                              16843557,
                              16843558,
                              16843559,
                              16843560,
                              16843770,
                              16843840,
                              2130969869};
    // Eleven values: one low, then ten high.
    styleable_O7 = new int[] {16842960,
                              2130968650,
                              2130968892,
                              2130968893,
                              2130968996,
                              2130969249,
                              2130969461,
                              2130969511,
                              2130969656,
                              2130969870,
                              2130969872};
    // Five values: 2130968896, then 2130969571 to 2130969574 consecutively.
    styleable_P7 = new int[] {2130968896,
                              2130969571,
                              2130969572,
                              2130969573,
                              2130969574};
    // Five values: two low, then three high.
    styleable_Q7 = new int[] {16842752,
                              16842970,
                              2130969496,
                              2130969499,
                              2130969798};
    // Three values: 16842964, then 2130968661 and 2130968662.
    styleable_R7 = new int[] {16842964,
                              2130968661,
                              2130968662};
    // One element. 16842948 is also the first element of styleable_x1, styleable_y1, styleable_A1
    // and styleable_w2.
    styleable_S7 = new int[] {16842948};
    // The last array the block assigns: three low values in ascending order.
    styleable_T7 = new int[] {16842960,
                              16842994,
                              16842995};
  }
}
