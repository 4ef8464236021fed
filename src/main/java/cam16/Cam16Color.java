/*
 * Converts between int colors and CAM16 appearance values. fromArgb pushes a color forward through
 * linearization, the sRGB-to-XYZ and XYZ-to-CAM16 matrices, and channel adaptation and
 * compression, then derives hue, lightness and chroma. toXyz walks the same chain backward to the
 * int returned by ColorConverter.xyzToColor. Both factories use ViewingEnvironment.DEFAULT, while
 * toXyz takes the environment as an argument, so a round trip matches only when DEFAULT is passed
 * back in.
 */
package cam16;

import android.graphics.Color;

import common.ViewFinder;

import graphics.ColorConverter;

public final class Cam16Color {

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation) {
        super();
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    /**
     * Each step undoes one from fromArgb. Chroma and lightness give alpha and then t, lightness
     * gives the achromatic response, and hue splits t into opponent signals that become cone
     * responses and then XYZ. environment.rgbD needs three nonzero entries, since each channel is
     * divided by one of them.
     */
    public final int toXyz(ViewingEnvironment environment) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // With zero chroma or zero lightness, alpha is set to 0, so gray or black never divides by
        // sqrt(0). Example: chroma 30 at lightness 25 gives 30 / 0.5 = 60.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }

        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, environment.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Undoes lightness = 100 * (ac / aw)^(c*z) from fromArgb. Lightness 100 gives a root of 1,
        // so ac equals environment.aw.
        float lightnessRoot = (float) Math.pow(lightness / 100.0, 1.0 / environment.c / environment.z);
        float ac = environment.aw * lightnessRoot;
        float p1 = eHue * 3846.1538F * environment.nc * environment.ncb;
        float p2 = ac / environment.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Inverts the 400 * f / (f + 27.13) compression, with 2.3809... being 1/0.42. Above 400 in
        // magnitude the ratio turns negative and is clamped to 0, so pow never gets a negative
        // base, and signum restores the sign. Green and blue repeat the same step.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float flScale = 100.0F / environment.fl;
        float rC = rSign * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = environment.rgbD;
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] camToXyz = ViewFinder.CAM16RGB_TO_XYZ;
        float x = camToXyz[0][0] * rF + camToXyz[0][1] * gF + camToXyz[0][2] * bF;
        float y = camToXyz[1][0] * rF + camToXyz[1][1] * gF + camToXyz[1][2] * bF;
        float z = camToXyz[2][0] * rF + camToXyz[2][1] * gF + camToXyz[2][2] * bF;
        return ColorConverter.xyzToColor(x, y, z);
    }

    /**
     * Builds an instance from lightness, chroma and hue in degrees, with no range checks.
     * Colorfulness (chroma times flRoot) is log-compressed and split by hue into two components,
     * which are passed as the colorfulness and saturation arguments. The brightness argument is
     * 1.7 * J / (0.007 * J + 1), so a jStar of 50 gives about 62.96.
     */
    public static Cam16Color fromJch(float jStar, float cStar, float hStar) {
        ViewingEnvironment environment = ViewingEnvironment.DEFAULT;
        double lightnessRatio = jStar / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlusFour = environment.aw + 4.0F;
        float colorfulness = environment.flRoot * cStar;
        Math.sqrt(cStar / (float) Math.sqrt(lightnessRatio) * environment.c / awPlusFour);
        // Colorfulness 0 maps to 0, and colorfulness 10 gives ln(1.228) * 43.86 ≈ 9.0.
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hStar / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hStar, cStar, jStar, 1.7F * jStar / (0.007F * jStar + 1.0F), aStar, bStar);
    }

    /**
     * Only the red, green and blue bytes are read, so the alpha of argb has no effect on the
     * result.
     */
    public static Cam16Color fromArgb(int argb) {
        ViewingEnvironment environment = ViewingEnvironment.DEFAULT;
        float redL = ViewFinder.linearized(Color.red(argb));
        float greenL = ViewFinder.linearized(Color.green(argb));
        float blueL = ViewFinder.linearized(Color.blue(argb));
        float[][] srgbToXyz = ViewFinder.SRGB_TO_XYZ;
        float x = srgbToXyz[0][0] * redL + srgbToXyz[0][1] * greenL + srgbToXyz[0][2] * blueL;
        float y = srgbToXyz[1][0] * redL + srgbToXyz[1][1] * greenL + srgbToXyz[1][2] * blueL;
        float z = srgbToXyz[2][0] * redL + srgbToXyz[2][1] * greenL + srgbToXyz[2][2] * blueL;
        float[][] xyzToCam = ViewFinder.XYZ_TO_CAM16RGB;
        float rC = xyzToCam[0][0] * x + xyzToCam[0][1] * y + xyzToCam[0][2] * z;
        float gC = xyzToCam[1][0] * x + xyzToCam[1][1] * y + xyzToCam[1][2] * z;
        float bC = xyzToCam[2][0] * x + xyzToCam[2][1] * y + xyzToCam[2][2] * z;
        float[] rgbD = environment.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = environment.fl;
        // Each adapted channel becomes sign * 400 * f / (f + 27.13), where f = (|x| * fl /
        // 100)^0.42. The result stays below 400 in magnitude, which is the bound toXyz clamps at,
        // and a zero channel gives 0.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double blueResponse = bA;
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + blueResponse) / 11.0F;
        float yellowBlue = (float) (rA + gA - blueResponse * 2.0) / 9.0F;
        float gATimes20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gATimes20)) / 20.0F;
        float achromatic = (rA * 40.0F + gATimes20 + bA) / 20.0F;
        // atan2 yields degrees in (-180, 180]. Negative values are shifted up, so -90 becomes 270
        // and hue lands in [0, 360).
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float ac = achromatic * environment.nbb;
        float aw = environment.aw;
        float zExponent = environment.z;
        float c = environment.c;
        // An achromatic response equal to environment.aw gives exactly 100, and a zero response
        // gives 0.
        float lightness = (float) Math.pow(ac / aw, zExponent * c) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float awPlusFour = aw + 4.0F;
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * environment.nc * environment.ncb
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, environment.n), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulness = environment.flRoot * chroma;
        Math.sqrt(alpha * c / awPlusFour);
        float mStar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    public final float chroma;

    public final float colorfulness;

    public final float brightness;

    public final float saturation;

    public final float lightness;

    public final float hue;

}
