/*
 * Holds int resource identifiers as compile-time constants, grouped in nested holders named Attr,
 * Color, Drawable, Drawable2, IntegerRes, Layout, Plurals, Strings, StringRes and Styleable. Every
 * member is static and final, and each class has a private constructor, so the type serves only as
 * a namespace of values. Styleable pairs int arrays with index constants. Several of those array
 * entries repeat the literal values of Attr constants instead of referring to them, so the two
 * places have to be edited together.
 */
package app.calendar.config;

/**
 * 组件内可访问的资源 ID 映射
 */
public final class AppResources {
  /**
   * Every member is static, and this private constructor keeps code outside the class from
   * creating instances; each nested holder repeats the same pattern.
   */
  private AppResources() {}
  /**
   * Values here reappear as raw literals in the Styleable arrays a, d, f, i, o, w, X, b0 and j0.
   * Changing one Attr value without updating those arrays leaves them out of step.
   */
  public static final class Attr {
    private Attr() {}
    /**
     * These are static final int constants, so the Java compiler copies each value into the code
     * that reads it. Changing a value takes effect only after every user is recompiled.
     */
    public static final int a = 2130903077;
    public static final int b = 2130903079;
    public static final int c = 2130903085;
    public static final int d = 2130903088;
    public static final int e = 2130903206;
    public static final int f = 2130903395;
    public static final int g = 2130903396;
    public static final int h = 2130903418;
    public static final int i = 2130903420;
    public static final int j = 2130903421;
    public static final int k = 2130903422;
    public static final int l = 2130903423;
    public static final int m = 2130903424;
    public static final int n = 2130903425;
    public static final int o = 2130903426;
    public static final int p = 2130903427;
    public static final int q = 2130903428;
    public static final int r = 2130903429;
    public static final int s = 2130903689;
    public static final int t = 2130903726;
    public static final int u = 2130903744;
    public static final int v = 2130903749;
    public static final int w = 2130903771;
    public static final int x = 2130903772;
    public static final int y = 2130903783;
    public static final int z = 2130903805;
    public static final int A = 2130903806;
    public static final int B = 2130903807;
    public static final int C = 2130903808;
    public static final int D = 2130904028;
  }

  /**
   * Six constants. None of these values appears in any Styleable array.
   */
  public static final class Color {
    private Color() {}
    public static final int a = 2131034139;
    public static final int b = 2131034140;
    public static final int c = 2131034296;
    public static final int d = 2131034297;
    public static final int e = 2131034312;
    public static final int f = 2131034314;
  }

  /**
   * Drawable and Drawable2 share the member names a to l but hold different values, so Drawable.a
   * and Drawable2.a are not interchangeable. Here a to l run consecutively with no gaps.
   */
  public static final class Drawable {
    private Drawable() {}
    public static final int a = 2131165371;
    public static final int b = 2131165372;
    public static final int c = 2131165373;
    public static final int d = 2131165374;
    public static final int e = 2131165375;
    public static final int f = 2131165376;
    public static final int g = 2131165377;
    public static final int h = 2131165378;
    public static final int i = 2131165379;
    public static final int j = 2131165380;
    public static final int k = 2131165381;
    public static final int l = 2131165382;
  }

  /**
   * After Z the names continue as a0 to x0, the same two-character scheme Styleable uses. A name
   * such as a0 means different things in the two holders.
   */
  public static final class Drawable2 {
    private Drawable2() {}
    public static final int a = 2131230740;
    public static final int b = 2131230741;
    public static final int c = 2131230742;
    public static final int d = 2131230743;
    public static final int e = 2131230744;
    public static final int f = 2131230745;
    public static final int g = 2131230746;
    public static final int h = 2131230747;
    public static final int i = 2131230748;
    public static final int j = 2131230749;
    public static final int k = 2131230750;
    public static final int l = 2131230751;
    public static final int m = 2131230752;
    public static final int n = 2131230753;
    public static final int o = 2131230754;
    public static final int p = 2131230755;
    public static final int q = 2131230756;
    public static final int r = 2131230757;
    public static final int s = 2131230758;
    public static final int t = 2131230759;
    public static final int u = 2131230760;
    public static final int v = 2131230761;
    public static final int w = 2131230762;
    public static final int x = 2131230763;
    public static final int y = 2131230764;
    public static final int z = 2131230765;
    public static final int A = 2131230766;
    public static final int B = 2131230767;
    public static final int C = 2131230768;
    public static final int D = 2131230769;
    public static final int E = 2131230770;
    public static final int F = 2131230771;
    public static final int G = 2131230772;
    /**
     * From H on, the values are no longer consecutive: G ends at 2131230772 and H is 2131230781.
     * Neither order nor spacing can be used to derive one constant from another.
     */
    public static final int H = 2131230781;
    public static final int I = 2131230783;
    public static final int J = 2131230784;
    public static final int K = 2131230793;
    public static final int L = 2131230795;
    public static final int M = 2131230802;
    public static final int N = 2131230807;
    public static final int O = 2131230826;
    public static final int P = 2131230858;
    public static final int Q = 2131230893;
    public static final int R = 2131230939;
    public static final int S = 2131230958;
    public static final int T = 2131230959;
    public static final int U = 2131230971;
    public static final int V = 2131230974;
    public static final int W = 2131230998;
    public static final int X = 2131230999;
    public static final int Y = 2131231004;
    public static final int Z = 2131231005;
    public static final int a0 = 2131231077;
    public static final int b0 = 2131231078;
    public static final int c0 = 2131231079;
    public static final int d0 = 2131231080;
    public static final int e0 = 2131231149;
    public static final int f0 = 2131231150;
    public static final int g0 = 2131231164;
    public static final int h0 = 2131231232;
    public static final int i0 = 2131231233;
    public static final int j0 = 2131231234;
    public static final int k0 = 2131231235;
    public static final int l0 = 2131231236;
    public static final int m0 = 2131231237;
    public static final int n0 = 2131231238;
    public static final int o0 = 2131231239;
    public static final int p0 = 2131231240;
    public static final int q0 = 2131231241;
    public static final int r0 = 2131231242;
    public static final int s0 = 2131231243;
    public static final int t0 = 2131231244;
    public static final int u0 = 2131231249;
    public static final int v0 = 2131231250;
    public static final int w0 = 2131231268;
    public static final int x0 = 2131231269;
  }

  /**
   * IntegerRes and Plurals each hold a single constant, a.
   */
  public static final class IntegerRes {
    private IntegerRes() {}
    public static final int a = 2131296285;
  }

  /**
   * Seven constants, a to g. Their names say nothing about one another, so look each one up by
   * value.
   */
  public static final class Layout {
    private Layout() {}
    public static final int a = 2131427363;
    public static final int b = 2131427441;
    public static final int c = 2131427442;
    public static final int d = 2131427449;
    public static final int e = 2131427450;
    public static final int f = 2131427454;
    public static final int g = 2131427455;
  }

  public static final class Plurals {
    private Plurals() {}
    public static final int a = 2131820678;
  }

  /**
   * Strings and StringRes are separate holders with overlapping names a to g but different values.
   * Qualify the holder name to avoid mixing them.
   */
  public static final class Strings {
    private Strings() {}
    public static final int a = 2131886460;
    public static final int b = 2131886461;
    public static final int c = 2131886463;
    public static final int d = 2131886466;
    public static final int e = 2131886468;
    public static final int f = 2131886701;
    public static final int g = 2131886702;
  }

  public static final class StringRes {
    private StringRes() {}
    public static final int a = 2131099737;
    public static final int b = 2131099738;
    public static final int c = 2131099739;
    public static final int d = 2131099740;
    public static final int e = 2131099741;
    public static final int f = 2131099742;
    public static final int g = 2131099743;
    /**
     * StringRes values jump here: a to g run consecutively, and h to v start a second consecutive
     * run at 2131100038.
     */
    public static final int h = 2131100038;
    public static final int i = 2131100039;
    public static final int j = 2131100040;
    public static final int k = 2131100041;
    public static final int l = 2131100042;
    public static final int m = 2131100043;
    public static final int n = 2131100044;
    public static final int o = 2131100045;
    public static final int p = 2131100046;
    public static final int q = 2131100047;
    public static final int r = 2131100048;
    public static final int s = 2131100049;
    public static final int t = 2131100050;
    public static final int u = 2131100051;
    public static final int v = 2131100052;
  }

  /**
   * Each int array is followed by int constants numbering its positions from 0. For example, a has
   * two entries and b and c are 0 and 1, so a[c] is 2130903079, the same value as Attr.b.
   */
  public static final class Styleable {
    private Styleable() {}
    public static final int[] a = new int[]{2130903077,2130903079};
    public static final int b = 0;
    public static final int c = 1;
    public static final int[] d = new int[]{2130903088};
    public static final int e = 0;
    public static final int[] f = new int[]{2130903749,2130903783};
    public static final int g = 0;
    public static final int h = 1;
    /**
     * i has five entries, indexed by j to n (0 to 4). Only the entry at m (2130903085) matches an
     * Attr constant, namely Attr.c.
     */
    public static final int[] i = new int[]{16843173,16843551,16844359,2130903085,2130903505};
    public static final int j = 0;
    public static final int k = 1;
    public static final int l = 2;
    public static final int m = 3;
    public static final int n = 4;
    /**
     * o holds the values of Attr.i through Attr.o in order, indexed by p to v (0 to 6). So o[p]
     * equals Attr.i and o[v] equals Attr.o.
     */
    public static final int[] o = new int[]{2130903420,2130903421,2130903422,2130903423,2130903424,2130903425,2130903426};
    public static final int p = 0;
    public static final int q = 1;
    public static final int r = 2;
    public static final int s = 3;
    public static final int t = 4;
    public static final int u = 5;
    public static final int v = 6;
    /**
     * w has ten entries, indexed by x to G (0 to 9). The entries at C through G repeat Attr.h,
     * Attr.p, Attr.q, Attr.r and Attr.D; for example, w[G] is 2130904028, the value of Attr.D.
     */
    public static final int[] w = new int[]{16844082,16844083,16844095,16844143,16844144,2130903418,2130903427,2130903428,2130903429,2130904028};
    public static final int x = 0;
    public static final int y = 1;
    public static final int z = 2;
    public static final int A = 3;
    public static final int B = 4;
    public static final int C = 5;
    public static final int D = 6;
    public static final int E = 7;
    public static final int F = 8;
    public static final int G = 9;
    public static final int[] H = new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
    public static final int I = 0;
    public static final int J = 1;
    public static final int K = 2;
    public static final int L = 3;
    public static final int M = 4;
    public static final int N = 5;
    public static final int O = 6;
    public static final int P = 7;
    public static final int Q = 8;
    public static final int R = 9;
    public static final int S = 10;
    public static final int T = 11;
    /**
     * U has two entries, indexed by V and W (0 and 1).
     */
    public static final int[] U = new int[]{16843173,16844052};
    public static final int V = 0;
    public static final int W = 1;
    /**
     * X holds the values of Attr.u, Attr.w and Attr.x, indexed by Y, Z and a0 (0 to 2). This a0 is
     * unrelated to Drawable2.a0.
     */
    public static final int[] X = new int[]{2130903744,2130903771,2130903772};
    public static final int Y = 0;
    public static final int Z = 1;
    public static final int a0 = 2;
    /**
     * b0 holds the values of Attr.e, f, g, z, A, B and C, indexed by c0 to i0 (0 to 6).
     */
    public static final int[] b0 = new int[]{2130903206,2130903395,2130903396,2130903805,2130903806,2130903807,2130903808};
    public static final int c0 = 0;
    public static final int d0 = 1;
    public static final int e0 = 2;
    public static final int f0 = 3;
    public static final int g0 = 4;
    public static final int h0 = 5;
    public static final int i0 = 6;
    /**
     * j0 shares its last four entries (Attr.z to Attr.C) with b0, but at different positions: here
     * they sit at l0 to o0 (1 to 4), in b0 at f0 to i0 (3 to 6). Always use the index constants
     * that belong to the array being read.
     */
    public static final int[] j0 = new int[]{2130903726,2130903805,2130903806,2130903807,2130903808};
    public static final int k0 = 0;
    public static final int l0 = 1;
    public static final int m0 = 2;
    public static final int n0 = 3;
    public static final int o0 = 4;
  }
}
