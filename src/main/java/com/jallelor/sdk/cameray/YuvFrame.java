/*
 * Copies one camera image into three tightly packed Y, U and V byte planes and serves them back as
 * an ARGB bitmap, a subsampled grayscale bitmap, or a single YUV byte buffer in one of two
 * layouts. The constructor does all the copying and reads the timestamp once; every getter only
 * reads the immutable fields. Each public or private accessor boxes its arguments and calls the
 * static dispatch with two keys, and the sum of the keys picks the conversion case. toBytes and
 * toGrayBitmap hold the longer cases, and toBytes re-enters dispatch to build the buffer it
 * returns.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.media.Image;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.jallelor.sdk.core.Checkpoint;
import com.jallelor.sdk.core.ClassDecoder;
import com.jallelor.sdk.floating.FaceRegion;
import com.jallelor.sdk.utils.Clock;
import com.jallelor.sdk.utils.StringCodec;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class YuvFrame implements CameraFrame {
    // Branch guard state: the counter stays even and the seed odd, so the parity checks below always go the same way
    private static int guardSeed = 1;
    private static int guardCounter;
    private final int width;
    private final int height;
    /**
     * Y holds width*height bytes; U and V each hold a quarter of that, one sample per 2x2 pixel
     * block, with no row padding whatever strides the source used.
     */
    private final byte[] yPlane;
    private final byte[] uPlane;
    private final byte[] vPlane;
    private final long timestamp;
    private final List<FaceRegion> listeners = new ArrayList();

    @Override
    public final Bitmap getScaledBitmap(int sideFactor) {
        // The keys sum to 4, so this reaches toGrayBitmap, which keeps every sideFactor-th luma
        // sample in both directions.
        return (Bitmap) dispatch(new Object[]{this, Integer.valueOf(sideFactor)}, 156970330, -156970326, sideFactor);
    }

    @Override
    public final Bitmap getBitmap() {
        // The keys sum to 2, selecting the full-resolution YUV-to-RGB conversion case.
        return (Bitmap) dispatch(new Object[]{this}, -1457259460, 1457259462, System.identityHashCode(this));
    }

    @Override
    public final byte[] getPlane(int i) {
        // The keys sum to 1, so i reaches toBytes as a codec format rather than a plane index: 19
        // gives the planar buffer, 21 or 2130706688 the interleaved one, and any other value
        // throws IllegalArgumentException.
        return (byte[]) dispatch(new Object[]{this, Integer.valueOf(i)}, 1238930433, -1238930432, i);
    }

    @Override
    public final long getTimestamp() {
        // The keys sum to 0, which falls to the default case and returns the boxed timestamp.
        return ((Long) dispatch(new Object[]{this}, 1569344403, -1569344403, System.identityHashCode(this))).longValue();
    }

    private byte[] toI420() {
        // The keys sum to 3: Y, then all of U, then all of V.
        return (byte[]) dispatch(new Object[]{this}, -432163740, 432163743, System.identityHashCode(this));
    }

    private byte[] toNV21() {
        // The keys sum to 5: Y followed by interleaved chroma pairs.
        return (byte[]) dispatch(new Object[]{this}, -1940511674, 1940511679, System.identityHashCode(this));
    }

    YuvFrame(Image image) {
        // The ImageAdapter wraps the Image so that the copying constructor reads it only through
        // ImageSource calls.
        this(new ImageAdapter(image));
    }

    /**
     * Reads the source eagerly, so the source image can be released once construction returns;
     * later calls touch only the copied arrays.
     */
    private YuvFrame(ImageSource imageSource) {
        this.width = imageSource.getWidth();
        this.height = imageSource.getHeight();
        int ySize = this.height * this.width;
        this.yPlane = new byte[ySize];
        int offset = 0;
        for (int row = 0; row < this.height; row++) {
            ImageSource.PlaneType plane = ImageSource.PlaneType.Y;
            // getCommandFlow times the row gives that row's start, so it acts as a row stride;
            // copying width bytes per row drops any padding after each row.
            imageSource.copyPlane(plane, imageSource.getCommandFlow(plane) * row, this.yPlane, offset, this.width);
            offset += this.width;
        }
        ImageSource.PlaneType plane = ImageSource.PlaneType.U;
        // sizeFlow is the step between consecutive chroma samples in one row, so both interleaved
        // and planar sources read correctly through the same loop.
        int sizeFlow = imageSource.getSizeFlow(plane);
        int commandFlow = imageSource.getCommandFlow(plane);
        // For 640x480, ySize is 307200, each chroma plane gets 76800 bytes, and the loops read 240
        // rows of 320 samples; with odd sizes the integer halving drops the last column or row.
        int chromaSize = ySize / 4;
        this.uPlane = new byte[chromaSize];
        this.vPlane = new byte[chromaSize];
        int chromaWidth = this.width / 2;
        int chromaHeight = this.height / 2;
        int target = 0;
        int source = 0;
        for (int chromaRow = 0; chromaRow < chromaHeight; chromaRow++) {
            for (int column = 0; column < chromaWidth; column++) {
                this.uPlane[target] = imageSource.readSample(ImageSource.PlaneType.U, source);
                this.vPlane[target] = imageSource.readSample(ImageSource.PlaneType.V, source);
                target++;
                source += sizeFlow;
            }
            // skip the row padding to the start of the next chroma row
            source += commandFlow - chromaWidth * sizeFlow;
        }
        Clock clock = Clock.INSTANCE;
        // The timestamp is taken here, after the copy, so it marks when the frame was copied
        // rather than any capture time carried by the image.
        this.timestamp = ((Long) Clock.dispatch(new Object[]{clock}, -1306211159, 1306211161, System.identityHashCode(clock))).longValue();
    }

    /**
     * args[0] is always the YuvFrame and args[1], when present, is the integer argument; hash only
     * feeds the selector, which cancels it out.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int hash) {
        int notKeyB = ~keyB;
        int keyAOrHash = keyA | hash;
        // evaluates to keyA + keyB
        int selector = keyA * -1335 + keyB * -667 + (~keyAOrHash | notKeyB) * -668
                + (keyA | ~(notKeyB | hash)) * 1336 + (keyAOrHash | notKeyB) * 668;
        // Case 1 formats bytes, 2 builds the RGB bitmap, 3 builds the planar buffer, 4 builds the
        // grayscale bitmap, 5 builds the interleaved buffer, and every other sum returns the
        // timestamp.
        switch (selector) {
            case 1:
                return toBytes(args);
            case 2: {
                YuvFrame yuvFrame = (YuvFrame) args[0];
                guardCounter = (guardSeed + 41) % 128;
                float halfWidth = yuvFrame.width / 2.0F;
                // One ARGB int per luma sample, filled row by row, so the pixel order matches the
                // Bitmap.createBitmap layout.
                int[] pixels = new int[yuvFrame.yPlane.length];
                int row = 0;
                int rowStart = 0;
                int pixel = 0;
                int height;
                while (true) {
                    height = yuvFrame.height;
                    if (row > height - 1) {
                        break;
                    }
                    guardCounter = (guardSeed + 45) % 128;
                    int index = rowStart;
                    int column = 0;
                    int width;
                    while (true) {
                        width = yuvFrame.width;
                        if (column > width - 1) {
                            break;
                        }
                        guardSeed = (guardCounter + 33) % 128;
                        // Each 2x2 block shares one chroma sample; for width 640, row 3 and column
                        // 5 give (int)1.5 = 1, so 1*320 + 2.5 = 322.5, which truncates to index
                        // 322.
                        int chromaIndex = (int) ((int) (row / 2.0F) * halfWidth + column / 2.0F);
                        int luma = (yuvFrame.yPlane[index] & 0xff) - 16;
                        int y = ((Integer) StringCodec.dispatch(new Object[]{luma}, -149108828, 149108834, luma)).intValue();
                        int u = yuvFrame.uPlane[chromaIndex] & 0xff;
                        int v = yuvFrame.vPlane[chromaIndex] & 0xff;
                        // The fixed-point factors are scaled by 1024 or 131072; with u = v = 128
                        // red comes out as y, green as y - 45 + 44 - 91 + 91 = y - 1, and blue as
                        // y + 226 - 227 = y - 1.
                        int red = y + v * 1436 / 1024 - 179;
                        int green = y - 46549 * u / 131072 + 44 - v * 93604 / 131072 + 91;
                        int blue = y + u * 1814 / 1024 - 227;
                        // Each channel goes through StringCodec.dispatch before Color.rgb packs it
                        // with full alpha.
                        pixels[pixel] = Color.rgb(((Integer) StringCodec.dispatch(new Object[]{Integer.valueOf(red)},
                                -149108828, 149108834, red)).intValue(),
                                ((Integer) StringCodec.dispatch(new Object[]{Integer.valueOf(green)},
                                -149108828, 149108834, green)).intValue(),
                                ((Integer) StringCodec.dispatch(new Object[]{Integer.valueOf(blue)},
                                -149108828, 149108834, blue)).intValue());
                        index++;
                        column++;
                        guardSeed = (guardCounter + 39) % 128;
                        pixel++;
                    }
                    rowStart += width;
                    row++;
                    guardCounter = (guardSeed + 65) % 128;
                }
                // height is the last value read by the loop test, which is yuvFrame.height.
                Bitmap bitmap = Bitmap.createBitmap(pixels, yuvFrame.width, height, Bitmap.Config.ARGB_8888);
                guardCounter = (guardSeed + 91) % 128;
                return bitmap;
            }
            case 3: {
                YuvFrame yuvFrame = (YuvFrame) args[0];
                int ySize = yuvFrame.width * yuvFrame.height;
                // The buffer is ySize*1.5 bytes; for 640x480 that is 460800 = 307200 + 2*76800.
                byte[] bytes = new byte[(int) (ySize * 1.5F)];
                byte[] yPlane = yuvFrame.yPlane;
                System.arraycopy(yPlane, 0, bytes, 0, yPlane.length);
                byte[] uPlane = yuvFrame.uPlane;
                System.arraycopy(uPlane, 0, bytes, ySize, uPlane.length);
                byte[] vPlane = yuvFrame.vPlane;
                System.arraycopy(vPlane, 0, bytes, ySize + yuvFrame.uPlane.length, yuvFrame.vPlane.length);
                guardCounter = (guardSeed + 65) % 128;
                return bytes;
            }
            case 4:
                return toGrayBitmap(args);
            case 5: {
                YuvFrame yuvFrame = (YuvFrame) args[0];
                guardSeed = (guardCounter + 73) % 128;
                int offset = yuvFrame.width * yuvFrame.height;
                // Same size as the planar buffer; only the chroma part after offset ySize is laid
                // out differently.
                byte[] bytes = new byte[(int) (offset * 1.5F)];
                byte[] yPlane = yuvFrame.yPlane;
                System.arraycopy(yPlane, 0, bytes, 0, yPlane.length);
                guardCounter = (guardSeed + 21) % 128;
                int index = 0;
                while (true) {
                    byte[] uPlane = yuvFrame.uPlane;
                    if (index >= uPlane.length) {
                        break;
                    }
                    int state = guardCounter + 61;
                    guardSeed = state % 128;
                    if (state % 2 == 0) {
                        int vOffset = offset + 24;
                        bytes[offset] = uPlane[index];
                        offset = vOffset + 31;
                        bytes[vOffset] = yuvFrame.vPlane[index];
                        index += 82;
                        continue;
                    }
                    // U and V samples interleaved after the Y plane
                    int vOffset = offset + 1;
                    // Each pair is written U first, then V, so offset advances by two for every
                    // chroma index.
                    bytes[offset] = uPlane[index];
                    offset = vOffset + 1;
                    bytes[vOffset] = yuvFrame.vPlane[index];
                    index++;
                }
                guardSeed = (guardCounter + 27) % 128;
                return bytes;
            }
            default: {
                YuvFrame yuvFrame = (YuvFrame) args[0];
                int counter = guardCounter;
                guardSeed = (counter + 73) % 128;
                // Returned as a long and boxed to Long by the Object return type, which
                // getTimestamp unboxes.
                long timestamp = yuvFrame.timestamp;
                guardSeed = (counter + 73) % 128;
                return timestamp;
            }
        }
    }

    /**
     * Before it converts anything, it looks up and invokes a static method "do" with
     * Checkpoint.AND1, and only then checks the format value in objArr[1].
     */
    private static Object toBytes(Object[] objArr) {
        try {
            Integer methodKey = -660802462;
            YuvFrame yuvFrame = (YuvFrame) objArr[0];
            int intValue = ((Number) objArr[1]).intValue();
            int state = guardCounter + 87;
            guardSeed = state % 128;
            int parity = state % 2;
            checked: {
                try {
                    if (parity == 0) {
                        Object[] invokeArgs = {Checkpoint.AND1};
                        // The Method is cached in ClassDecoder.methodCache under methodKey, so the
                        // class is resolved through ClassDecoder.decodeClass only on the first
                        // call.
                        Map methodCache = ClassDecoder.methodCache;
                        Object method = methodCache.get(methodKey);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ClassDecoder.decodeClass(30
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (55994 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    ExpandableListView.getPackedPositionType(0L) + 160))
                                    .getMethod("do", Checkpoint.class);
                            methodCache.put(methodKey, method);
                        }
                        ((Method) method).invoke(null, invokeArgs);
                        break checked;
                    }
                    Object[] invokeArgs = {Checkpoint.AND1};
                    Map methodCache = ClassDecoder.methodCache;
                    Object method = methodCache.get(methodKey);
                    if (method == null) {
                        method = ((Class) ClassDecoder.decodeClass(30 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (55993 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                TextUtils.indexOf("", '0', 0) + 161)).getMethod("do", Checkpoint.class);
                        methodCache.put(methodKey, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    // A failing reflective call arrives wrapped, so its cause is rethrown when
                    // present and the caller sees the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Format 19 re-enters dispatch for the planar copy (case 3); 21 and 2130706688
                // re-enter it for the interleaved copy (case 5).
                if (intValue != 19) {
                    if (intValue != 21 && intValue != 2130706688) {
                        throw new IllegalArgumentException("Unsupported codec format ".concat(String.valueOf(intValue)));
                    }
                    byte[] bArr = (byte[]) dispatch(new Object[]{yuvFrame}, -1940511674, 1940511679,
                            System.identityHashCode(yuvFrame));
                    guardCounter = (guardSeed + 117) % 128;
                    return bArr;
                }
                byte[] bArr = (byte[]) dispatch(new Object[]{yuvFrame}, -432163740, 432163743,
                        System.identityHashCode(yuvFrame));
                guardCounter = (guardSeed + 111) % 128;
                return bArr;
            }
            throw null;
        } catch (Throwable undeclared) {
            // Any checked Throwable leaves unchanged through rethrowUnchecked, even though this
            // method declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * objArr[1] is the sampling step n; n = 0 fails on the division when the array is sized.
     */
    private static Object toGrayBitmap(Object[] objArr) {
        YuvFrame yuvFrame = (YuvFrame) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        int counter = guardCounter;
        int state = counter + 113;
        guardSeed = state % 128;
        int[] iArr;
        int row;
        if (state % 2 == 0) {
            // For 640x480 with n = 2 the array holds 307200/4 = 76800 pixels, later shaped as
            // 320x240.
            iArr = new int[yuvFrame.yPlane.length / (intValue * intValue)];
            row = 1;
        } else {
            iArr = new int[yuvFrame.yPlane.length / (intValue * intValue)];
            row = 0;
        }
        guardSeed = (counter + 35) % 128;
        int rowStart = 0;
        int pixel = 0;
        int height;
        while (true) {
            height = yuvFrame.height;
            // Rows 0, n, 2n and so on up to height - n are taken, which gives height/n rows; the
            // column loop likewise gives width/n samples.
            if (row > height - intValue) {
                break;
            }
            guardCounter = (guardSeed + 23) % 128;
            int index = rowStart;
            int column = 0;
            while (true) {
                if (column > yuvFrame.width - intValue) {
                    break;
                }
                guardCounter = (guardSeed + 47) % 128;
                // Only the luma byte is used: minus 16 and passed through StringCodec.dispatch, it
                // becomes all three channels.
                int luma = (yuvFrame.yPlane[index] & 0xff) - 16;
                int gray = ((Integer) StringCodec.dispatch(new Object[]{luma}, -149108828, 149108834,
                        luma)).intValue();
                iArr[pixel] = Color.rgb(gray, gray, gray);
                column += intValue;
                guardCounter = (guardSeed + 29) % 128;
                index += intValue;
                pixel++;
            }
            // Moves ahead by n full rows, skipping the n-1 rows between sampled rows.
            rowStart += yuvFrame.width * intValue;
            row += intValue;
            guardCounter = (guardSeed + 51) % 128;
        }
        Bitmap bitmap = Bitmap.createBitmap(iArr, yuvFrame.width / intValue, height / intValue, Bitmap.Config.ARGB_8888);
        int finalState = guardSeed + 7;
        guardCounter = finalState % 128;
        if (finalState % 2 != 0) {
            throw null;
        }
        return bitmap;
    }

    /**
     * Because T is inferred at the call site, any Throwable passes through without being declared
     * or wrapped; the RuntimeException return type only lets callers write throw, since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
