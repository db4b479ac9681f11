package app.resources2;

/**
 * Each field's name repeats its own value, so renaming a field or changing its number breaks that
 * match. The fields are static but not final, so they are not compile-time constants: a switch
 * case label cannot use them, and any code can reassign them at runtime.
 */
public final class StringIds {
  /**
   * The values share the 0x7f13 high half and differ only in the low bits. They are not
   * contiguous, so do not derive one id from another by adding an offset.
   */
  public static int string7f130000 = 0x7f130000;
  public static int string7f1300d3 = 0x7f1300d3;
  public static int string7f1301b3 = 0x7f1301b3;
  public static int string7f13021a = 0x7f13021a;

  /**
   * Blocks are laid out in columns across the listed values. Where a field sits in the file has no
   * effect on its value.
   */
  public static int string7f13001c = 0x7f13001c;
  public static int string7f1300d8 = 0x7f1300d8;
  public static int string7f1301b4 = 0x7f1301b4;
  public static int string7f13021e = 0x7f13021e;

  public static int string7f13001d = 0x7f13001d;
  public static int string7f1300dc = 0x7f1300dc;
  public static int string7f1301b5 = 0x7f1301b5;
  public static int string7f130220 = 0x7f130220;

  public static int string7f13001e = 0x7f13001e;
  public static int string7f1300e3 = 0x7f1300e3;
  public static int string7f1301b6 = 0x7f1301b6;
  public static int string7f130221 = 0x7f130221;

  public static int string7f13001f = 0x7f13001f;
  public static int string7f1300ec = 0x7f1300ec;
  public static int string7f1301b8 = 0x7f1301b8;
  public static int string7f130222 = 0x7f130222;

  public static int string7f130020 = 0x7f130020;
  public static int string7f1300ed = 0x7f1300ed;
  public static int string7f1301b9 = 0x7f1301b9;
  public static int string7f130227 = 0x7f130227;

  public static int string7f130021 = 0x7f130021;
  public static int string7f1300ee = 0x7f1300ee;
  public static int string7f1301bc = 0x7f1301bc;
  public static int string7f130228 = 0x7f130228;

  public static int string7f130022 = 0x7f130022;
  public static int string7f1300ef = 0x7f1300ef;
  public static int string7f1301bf = 0x7f1301bf;
  public static int string7f130229 = 0x7f130229;

  public static int string7f130025 = 0x7f130025;
  public static int string7f1300f0 = 0x7f1300f0;
  public static int string7f1301c0 = 0x7f1301c0;
  public static int string7f13022a = 0x7f13022a;

  public static int string7f130026 = 0x7f130026;
  public static int string7f1300f4 = 0x7f1300f4;
  public static int string7f1301c1 = 0x7f1301c1;
  public static int string7f13022c = 0x7f13022c;

  public static int string7f130027 = 0x7f130027;
  public static int string7f1300f6 = 0x7f1300f6;
  public static int string7f1301c3 = 0x7f1301c3;
  public static int string7f13022d = 0x7f13022d;

  public static int string7f13002a = 0x7f13002a;
  public static int string7f1300f9 = 0x7f1300f9;
  public static int string7f1301c5 = 0x7f1301c5;
  public static int string7f130236 = 0x7f130236;

  public static int string7f13002d = 0x7f13002d;
  public static int string7f1300fb = 0x7f1300fb;
  public static int string7f1301c9 = 0x7f1301c9;
  public static int string7f130237 = 0x7f130237;

  public static int string7f13003f = 0x7f13003f;
  public static int string7f1300fc = 0x7f1300fc;
  public static int string7f1301cd = 0x7f1301cd;
  public static int string7f130239 = 0x7f130239;

  public static int string7f130040 = 0x7f130040;
  public static int string7f1300fd = 0x7f1300fd;
  public static int string7f1301ce = 0x7f1301ce;
  public static int string7f13023c = 0x7f13023c;

  /**
   * From here each block holds three fields instead of four. That is only layout, and the values
   * are still read one field at a time.
   */
  public static int string7f130041 = 0x7f130041;
  public static int string7f1300fe = 0x7f1300fe;
  public static int string7f1301d7 = 0x7f1301d7;

  public static int string7f130046 = 0x7f130046;
  public static int string7f130100 = 0x7f130100;
  public static int string7f1301d9 = 0x7f1301d9;

  public static int string7f13004a = 0x7f13004a;
  public static int string7f130101 = 0x7f130101;
  public static int string7f1301dd = 0x7f1301dd;

  public static int string7f13004b = 0x7f13004b;
  public static int string7f130102 = 0x7f130102;
  public static int string7f1301de = 0x7f1301de;

  public static int string7f130051 = 0x7f130051;
  public static int string7f130103 = 0x7f130103;
  public static int string7f1301df = 0x7f1301df;

  public static int string7f130066 = 0x7f130066;
  public static int string7f130106 = 0x7f130106;
  public static int string7f1301e0 = 0x7f1301e0;

  public static int string7f13006b = 0x7f13006b;
  public static int string7f13010e = 0x7f13010e;
  public static int string7f1301e3 = 0x7f1301e3;

  public static int string7f13006c = 0x7f13006c;
  public static int string7f130136 = 0x7f130136;
  public static int string7f1301e6 = 0x7f1301e6;

  public static int string7f130072 = 0x7f130072;
  public static int string7f130138 = 0x7f130138;
  public static int string7f1301e7 = 0x7f1301e7;

  public static int string7f130078 = 0x7f130078;
  public static int string7f13017d = 0x7f13017d;
  public static int string7f1301e8 = 0x7f1301e8;

  public static int string7f13007b = 0x7f13007b;
  public static int string7f13017e = 0x7f13017e;
  public static int string7f1301e9 = 0x7f1301e9;

  public static int string7f13007d = 0x7f13007d;
  public static int string7f130180 = 0x7f130180;
  public static int string7f1301ea = 0x7f1301ea;

  public static int string7f13007e = 0x7f13007e;
  public static int string7f130181 = 0x7f130181;
  public static int string7f1301eb = 0x7f1301eb;

  public static int string7f13007f = 0x7f13007f;
  public static int string7f130184 = 0x7f130184;
  public static int string7f1301ec = 0x7f1301ec;

  public static int string7f130080 = 0x7f130080;
  public static int string7f130185 = 0x7f130185;
  public static int string7f1301ed = 0x7f1301ed;

  public static int string7f130091 = 0x7f130091;
  public static int string7f130187 = 0x7f130187;
  public static int string7f1301ee = 0x7f1301ee;

  public static int string7f130098 = 0x7f130098;
  public static int string7f130188 = 0x7f130188;
  public static int string7f1301f1 = 0x7f1301f1;

  public static int string7f130099 = 0x7f130099;
  public static int string7f130189 = 0x7f130189;
  public static int string7f1301f2 = 0x7f1301f2;

  public static int string7f1300a2 = 0x7f1300a2;
  public static int string7f13018a = 0x7f13018a;
  public static int string7f1301f3 = 0x7f1301f3;

  public static int string7f1300a7 = 0x7f1300a7;
  public static int string7f13018d = 0x7f13018d;
  public static int string7f1301f4 = 0x7f1301f4;

  public static int string7f1300a8 = 0x7f1300a8;
  public static int string7f13018e = 0x7f13018e;
  public static int string7f1301f7 = 0x7f1301f7;

  public static int string7f1300aa = 0x7f1300aa;
  public static int string7f13018f = 0x7f13018f;
  public static int string7f1301f8 = 0x7f1301f8;

  public static int string7f1300ab = 0x7f1300ab;
  public static int string7f130190 = 0x7f130190;
  public static int string7f1301fd = 0x7f1301fd;

  public static int string7f1300ad = 0x7f1300ad;
  public static int string7f130192 = 0x7f130192;
  public static int string7f1301fe = 0x7f1301fe;

  public static int string7f1300ae = 0x7f1300ae;
  public static int string7f130193 = 0x7f130193;
  public static int string7f1301ff = 0x7f1301ff;

  public static int string7f1300b1 = 0x7f1300b1;
  public static int string7f130196 = 0x7f130196;
  public static int string7f130204 = 0x7f130204;

  public static int string7f1300b2 = 0x7f1300b2;
  public static int string7f130197 = 0x7f130197;
  public static int string7f130208 = 0x7f130208;

  public static int string7f1300b4 = 0x7f1300b4;
  public static int string7f130198 = 0x7f130198;
  public static int string7f13020b = 0x7f13020b;

  public static int string7f1300b5 = 0x7f1300b5;
  public static int string7f130199 = 0x7f130199;
  public static int string7f13020c = 0x7f13020c;

  public static int string7f1300be = 0x7f1300be;
  public static int string7f13019a = 0x7f13019a;
  public static int string7f13020e = 0x7f13020e;

  public static int string7f1300bf = 0x7f1300bf;
  public static int string7f13019b = 0x7f13019b;
  public static int string7f13020f = 0x7f13020f;

  public static int string7f1300c2 = 0x7f1300c2;
  public static int string7f13019e = 0x7f13019e;
  public static int string7f130210 = 0x7f130210;

  public static int string7f1300c5 = 0x7f1300c5;
  public static int string7f1301a6 = 0x7f1301a6;
  public static int string7f130211 = 0x7f130211;

  public static int string7f1300c8 = 0x7f1300c8;
  public static int string7f1301a8 = 0x7f1301a8;
  public static int string7f130212 = 0x7f130212;

  public static int string7f1300c9 = 0x7f1300c9;
  public static int string7f1301ab = 0x7f1301ab;
  public static int string7f130213 = 0x7f130213;

  public static int string7f1300cb = 0x7f1300cb;
  public static int string7f1301ac = 0x7f1301ac;
  public static int string7f130215 = 0x7f130215;

  public static int string7f1300d0 = 0x7f1300d0;
  public static int string7f1301b0 = 0x7f1301b0;
  public static int string7f130219 = 0x7f130219;
}
