/*
 * Stand-in camera (a device, not rebuilt; test-scoped, as Robolectric is): a back camera, id "0",
 * on Robolectric's ShadowCameraManager, whose frames are pictures the test gives (show(), e.g. a
 * QR code drawn with ZXing). CameraX's camera2 code finds it by its characteristics, opens
 * it and configures a capture session with the surfaces its use cases attach. While a repeating
 * request stands, the camera draws the picture shown on each of the request's surfaces ten times a
 * second: the preview's (PreviewView's SurfaceView) and ImageAnalysis's ImageReader, of which
 * Robolectric's ShadowImageReader makes an image. That image's planes (YUV_420_888) hold the
 * picture drawn, scaled to the image: its pixels' luminance, and grey chroma.
 *
 * On a phone the window system gives a SurfaceView its surface; Robolectric runs none, so Display
 * gives the preview's SurfaceView a surface of the size it asks for.
 *
 * Use: @Config(shadows = {StandInCamera.Session.class, StandInCamera.Frame.class,
 * StandInCamera.Display.class}), install(context) before the camera is opened, then show(picture).
 */
package stubs.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandInCamera {

  /**
   * The sizes the camera gives, in every format: the larger is its sensor's; CameraX's preview
   * takes the smaller, as it takes none larger than the display (Robolectric's is 320x470).
   */
  private static final Size[] SIZES = {new Size(640, 480), new Size(320, 240)};

  private static volatile Bitmap picture;
  /**
   * The picture last drawn on each surface.
   */
  private static final Map<Surface, Bitmap> drawn = new ConcurrentHashMap<>();
  private static ScheduledExecutorService frames;

  private StandInCamera() {}

  /**
   * Adds the back camera to the camera manager.
   */
  public static void install(Context context) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
    shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
    shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
        new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
    shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE,
        new Rect(0, 0, SIZES[0].getWidth(), SIZES[0].getHeight()));
    StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
    for (Size size : SIZES) {
      // the map keeps JPEG under its internal format, HAL_PIXEL_FORMAT_BLOB
      sizes.addOutputSize(ImageFormat.PRIVATE, size)
          .addOutputSize(ImageFormat.YUV_420_888, size)
          .addOutputSize(0x21, size);
    }
    shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
    ShadowCameraManager manager = Shadow.extract(context.getSystemService(CameraManager.class));
    manager.addCamera("0", characteristics);
  }

  /**
   * What the camera sees from now on.
   */
  public static void show(Bitmap shown) {
    picture = shown;
  }

  private static synchronized void repeat(CaptureRequest request) {
    stop();
    Surface[] targets = request.getTargets().toArray(new Surface[0]);
    frames = Executors.newSingleThreadScheduledExecutor(runnable -> {
      Thread thread = new Thread(runnable, "stand-in camera");
      thread.setDaemon(true);
      return thread;
    });
    frames.scheduleWithFixedDelay(() -> {
      for (Surface target : targets) {
        draw(target);
      }
    }, 0, 100, TimeUnit.MILLISECONDS);
  }

  private static synchronized void stop() {
    if (frames != null) {
      frames.shutdownNow();
      frames = null;
    }
  }

  private static void draw(Surface surface) {
    Bitmap shown = picture;
    if (shown == null) {
      return;
    }
    Canvas canvas = surface.lockCanvas(null);
    // The picture is drawn unscaled at the surface's top-left corner, whatever the surface's size,
    // where a real camera fills each output surface with the whole frame at its configured size;
    // only Frame scales the picture, for ImageAnalysis.
    canvas.drawBitmap(shown, 0, 0, null);
    drawn.put(surface, shown);
    surface.unlockCanvasAndPost(canvas);
  }

  /**
   * The capture session CameraX configures: its repeating request starts the frames.
   */
  @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
  public static class Session extends ShadowCameraCaptureSessionImpl {

    /**
     * The executor and callback are ignored, so CameraX is told of no capture started or
     * completed, and the sequence id is always 1; a real session reports each capture to the
     * callback and gives each repeating request its own id.
     */
    @Implementation
    @Override
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor,
        CameraCaptureSession.CaptureCallback callback) {
      repeat(request);
      return 1;
    }

    @Implementation
    protected void stopRepeating() {
      stop();
    }

    @Implementation
    @Override
    protected void close() {
      stop();
      super.close();
    }
  }

  /**
   * An image ShadowImageReader made of a frame: its planes hold the picture drawn on the reader's
   * surface, at the reader's size.
   */
  @Implements(className = "android.media.ImageReader$SurfaceImage")
  public static class Frame extends ShadowImageReader.ShadowSurfaceImage {

    @RealObject
    private Object image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long usage) {
      ImageReader reader = ReflectionHelpers.getField(image, "this$0");
      int width = reader.getWidth();
      int height = reader.getHeight();
      Bitmap shown = drawn.get(reader.getSurface());
      byte[] luminance = new byte[width * height];
      if (shown != null) {
        for (int y = 0; y < height; y++) {
          for (int x = 0; x < width; x++) {
            int pixel = shown.getPixel(x * shown.getWidth() / width, y * shown.getHeight() / height);
            luminance[y * width + x] = (byte) ((299 * ((pixel >> 16) & 0xff)
                + 587 * ((pixel >> 8) & 0xff) + 114 * (pixel & 0xff)) / 1000);
          }
        }
      }
      byte[] chroma = new byte[(width / 2) * (height / 2)];
      Arrays.fill(chroma, (byte) 128);
      Class<?> planeClass = ReflectionHelpers.loadClass(
          image.getClass().getClassLoader(), "android.media.ImageReader$SurfaceImage$SurfacePlane");
      Object planes = Array.newInstance(planeClass, 3);
      Array.set(planes, 0, plane(planeClass, width, ByteBuffer.wrap(luminance)));
      Array.set(planes, 1, plane(planeClass, width / 2, ByteBuffer.wrap(chroma)));
      Array.set(planes, 2, plane(planeClass, width / 2, ByteBuffer.wrap(chroma.clone())));
      return planes;
    }

    private Object plane(Class<?> planeClass, int rowStride, ByteBuffer buffer) {
      return ReflectionHelpers.callConstructor(planeClass,
          ClassParameter.from(image.getClass(), image),
          ClassParameter.from(int.class, rowStride),
          ClassParameter.from(int.class, 1),
          ClassParameter.from(ByteBuffer.class, buffer));
    }
  }

  /**
   * The window system's part for a SurfaceView: asked for a size, it makes the view's surface at
   * that size and tells the holder's callbacks.
   */
  @Implements(SurfaceView.class)
  public static class Display extends ShadowSurfaceView {

    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
      return holder;
    }
  }

  private static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {

    private Surface surface;

    @Override
    public Surface getSurface() {
      return surface;
    }

    @Override
    public void setFixedSize(int width, int height) {
      // Nothing happens until the main looper runs this. Each call makes a new surface and reports
      // it created again, with no surfaceDestroyed for the old one, where a real holder reports a
      // resize only through surfaceChanged.
      new Handler(Looper.getMainLooper()).post(() -> {
        surface = new Surface(new SurfaceTexture(0));
        for (SurfaceHolder.Callback callback : getCallbacks()) {
          callback.surfaceCreated(this);
        }
        emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
      });
    }
  }
}
