// Stand-in for the AhoyOnboarder library (com.codemybrainsout.onboarder.AhoyOnboarderCard), under its obfuscated name.
package n4;

/** One onboarding card: title, description, image, and the colour resources it is drawn with. */
public class c_2 {
    public String a;
    public String b;
    /** Image drawable resource. */
    public int c;
    /** Title colour resource, 0 for the default. */
    public int d;
    /** Description colour resource, 0 for the default. */
    public int e;
    /** Card background colour resource, 0 for the default. */
    public int f;

    public c_2(String title, String description, int imageRes) {
        this.a = title;
        this.b = description;
        this.c = imageRes;
    }
}
