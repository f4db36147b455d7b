// Stand-in for the app's server, which cannot be had: the slider ("block puzzle") captcha that
// guards the SMS code endpoint.
package stubserver;

import static stubserver.StubServer.map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

/**
 * Protocol (both requests are POSTs with a raw JSON body; both answers use the usual envelope):
 * <pre>
 * POST /api/app/captcha/get     body {"captchaType":"blockPuzzle", ...}   (any other members ignored;
 *                                a captchaType other than "blockPuzzle" is refused with code 6113)
 *   data {"token":               captcha id,
 *         "secretKey":           16 random letters/digits, the AES key for this captcha,
 *         "originalImageBase64": PNG 310x155, a plain background with a darker 47x47 square hole,
 *         "jigsawImageBase64":   PNG 47x155, transparent except the 47x47 piece at jigsawY,
 *         "jigsawY":             the piece's (and the hole's) top y, in image pixels}
 *
 * POST /api/app/captcha/check   body {"token": ..., "pointJson": ...}
 *   pointJson = Base64( AES/ECB/PKCS5Padding( key = secretKey as UTF-8 bytes,
 *                                             plain = UTF-8 JSON {"x": double, "y": 5.0} ) )
 *   x is the left edge of the piece in original-image pixels; the check passes when
 *   |x - holeX| <= 5. Each token allows one check and lives 2 minutes.
 *   pass:  code 0,    data {"token", "result": true,
 *                           "captchaVerification": Base64(AES(secretKey, token + "---" + plain pointJson))}
 *   fail:  code 6111, data {"token", "result": false}   (wrong position or undecryptable pointJson)
 *          code 6110 when the token is unknown, used or expired.
 * </pre>
 * A captchaVerification from a pass is accepted once, within 5 minutes, as the
 * {@code captchaVerification} of POST /api/no-auth-v2/verification-code/send-v2.
 */
final class Captcha {
    static final int WIDTH = 310, HEIGHT = 155, PIECE = 47, TOLERANCE = 5;
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    private Captcha() {
    }

    static void register(StubServer s) {
        s.on("POST", "app/captcha/get", true, Captcha::get);
        s.on("POST", "app/captcha/check", true, Captcha::check);
    }

    private static Object get(Req r) {
        String type = r.str("captchaType");
        if (type != null && !type.equals("blockPuzzle")) throw new ApiError(6113, "不支持的验证码类型 " + type);
        State.Captcha c = new State.Captcha();
        c.token = UUID.randomUUID().toString().replace("-", "");
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) key.append(LETTERS.charAt(AccountApi.RANDOM.nextInt(LETTERS.length())));
        c.secretKey = key.toString();
        c.holeX = 2 * PIECE + AccountApi.RANDOM.nextInt(WIDTH - 3 * PIECE - 10);
        c.holeY = 10 + AccountApi.RANDOM.nextInt(HEIGHT - PIECE - 20);
        c.expiresAt = r.state.now() + 120_000;
        r.state.captchas.put(c.token, c);

        Color background = Color.getHSBColor(AccountApi.RANDOM.nextFloat(), 0.35f, 0.9f);
        BufferedImage original = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = original.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(background.darker().darker());
        g.fillRect(c.holeX, c.holeY, PIECE, PIECE);
        g.dispose();
        BufferedImage jigsaw = new BufferedImage(PIECE, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        g = jigsaw.createGraphics();
        g.setColor(background.brighter());
        g.fillRect(0, c.holeY, PIECE, PIECE);
        g.setColor(Color.WHITE);
        g.drawRect(0, c.holeY, PIECE - 1, PIECE - 1);
        g.dispose();

        return map(
                "token", c.token, "secretKey", c.secretKey, "originalImageBase64", png(original),
                "jigsawImageBase64", png(jigsaw), "jigsawY", c.holeY);
    }

    private static Object check(Req r) {
        State.Captcha c = r.state.captchas.remove(String.valueOf(r.str("token")));
        if (c == null || c.expiresAt < r.state.now()) throw new ApiError(6110, "验证码已失效，请重新获取");
        Map<String, Object> m = map("token", c.token, "result", false);
        String plain;
        double x;
        try {
            plain = new String(aes(Cipher.DECRYPT_MODE, c.secretKey,
                    Base64.getDecoder().decode(r.need("pointJson"))), StandardCharsets.UTF_8);
            JsonObject point = JsonParser.parseString(plain).getAsJsonObject();
            x = point.get("x").getAsDouble();
        } catch (RuntimeException e) {
            throw new ApiError(6111, "验证失败，请重试", m);
        }
        if (Math.abs(x - c.holeX) > TOLERANCE) throw new ApiError(6111, "验证失败，请重试", m);
        String verification = Base64.getEncoder().encodeToString(
                aes(Cipher.ENCRYPT_MODE, c.secretKey, (c.token + "---" + plain).getBytes(StandardCharsets.UTF_8)));
        r.state.captchaPasses.put(verification, r.state.now() + 5 * 60_000);
        m.put("result", true);
        m.put("captchaVerification", verification);
        return m;
    }

    /** AES/ECB/PKCS5Padding with the captcha's secret key, as the protocol above requires. */
    static byte[] aes(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES failed", e);
        }
    }

    private static String png(BufferedImage image) {
        return Base64.getEncoder().encodeToString(pngBytes(image));
    }

    /** The image as PNG file bytes. */
    static byte[] pngBytes(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
