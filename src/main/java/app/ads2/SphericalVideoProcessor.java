/*
 * Draws an equirectangular video frame from a SurfaceTexture into outputTexture with EGL and a
 * GLES2 quad, on its own thread. outputTexture must be set before start(). Callers wait on
 * readyLatch and then feed frames into surfaceTexture. run sets up EGL, the shaders and an
 * external texture. It then loops, drawing whenever frames arrive or the view size changes, and
 * stops once release is called; each of these events notifies lock. The view rotation combines
 * OrientationTracker's matrix, a fixed tilt, and the yaw and pitch from adjustViewAngles.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.HandlerThread;
import android.util.Log;

import app.parse.AppLogs;
import ads.signals.AdsComponents;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Renders spherical videos with OpenGL into {@link #outputTexture}. Rendering is done on a
 * separate thread controlled by this class.
 */
@TargetApi(14)
public final class SphericalVideoProcessor extends Thread
    implements SurfaceTexture.OnFrameAvailableListener, Marker2 {

  /**
   * Four corners of a quad at z = -1, as (x, y, z) triples. Drawn as a triangle strip, they cover
   * the viewport, and the vertex shader passes each one through as pos.
   */
  public static final float[] VERTEX_COORDS =
      new float[] {-1.0f, -1.0f, -1.0f, +1.0f, -1.0f, -1.0f, -1.0f, +1.0f, -1.0f, +1.0f, +1.0f, -1.0f};

  /**
   * A direct buffer in native order, 4 bytes per float, as glVertexAttribPointer needs. The
   * constructor fills it and rewinds it.
   */
  public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * 4)
      .order(ByteOrder.nativeOrder()).asFloatBuffer();
  /**
   * 3x3 matrices stored row by row, as multiplyMatrices reads them. They are reused every frame.
   * sensorMatrix receives the tracker's latest rotation, and the others hold the tilt, yaw, pitch
   * and intermediate products.
   */
  public final float[] sensorMatrix = new float[9];
  public final float[] tiltMatrix = new float[9];
  public final float[] tempMatrix1 = new float[9];
  public final float[] tempMatrix2 = new float[9];
  public final float[] tempMatrix3 = new float[9];
  public final float[] yawMatrix = new float[9];

  /** Composite view rotation handed to the shader. */
  public final float[] finalMatrix = new float[9];

  /**
   * Counted down once run's setup ends, on the success path and on both failure returns, so a
   * waiter is released either way.
   */
  public final CountDownLatch readyLatch;
  public final OrientationTracker orientationTracker;
  /**
   * Guards the viewport fields, released and pendingFrames. The render loop waits on it, and each
   * setter calls notifyAll to wake that loop.
   */
  public final Object lock;

  public EGL10 egl;
  public EGLDisplay eglDisplay;
  public EGLContext eglContext;
  public EGLSurface eglSurface;
  public SurfaceTexture outputTexture;
  /**
   * volatile so that the loop's unlocked check of released sees a release from another thread.
   */
  public volatile boolean released;
  public SurfaceTexture surfaceTexture;
  public int viewportWidth;
  public int viewportHeight;
  public volatile boolean viewportChanged;
  public int vMatrixHandle;
  public int program;
  /**
   * Frames signalled by onFrameAvailable that are not yet latched. It rises under lock and falls
   * by one per updateTexImage.
   */
  public int pendingFrames;

  /**
   * Offsets in radians set by adjustViewAngles. pitch is clamped to [-pi/2, pi/2], while yaw is
   * unbounded.
   */
  public float pitch;
  public float yaw;

  /** Nominal initial yaw, based on the initial heading. */
  public float initialYaw = Float.NaN;

  /**
   * Creates a new processor for rendering spherical videos.
   */
  public SphericalVideoProcessor(Context context) {
    // The thread is only created here; the caller starts it.
    super("SphericalVideoProcessor");
    // position(0) rewinds after put, so GL reads from the first vertex.
    vertexBuffer.put(VERTEX_COORDS).position(0);
    orientationTracker = new OrientationTracker(context);
    // The tracker reports back to this object.
    orientationTracker.listener = this;
    readyLatch = new CountDownLatch(1);
    lock = new Object();
  }

  /**
   * Sets the size of the output surface (i.e. the screen).
   */
  public final void setViewSize(int width, int height) {
    synchronized (lock) {
      this.viewportWidth = width;
      this.viewportHeight = height;
      // The render loop applies the new size after its next draw, through viewportChanged.
      viewportChanged = true;
      lock.notifyAll();
    }
  }

  /**
   * Terminates the rendering thread.
   */
  public final void release() {
    synchronized (lock) {
      released = true;
      // With outputTexture cleared, a later start returns at once. A running loop exits at its
      // next check of released.
      outputTexture = null;
      lock.notifyAll();
    }
  }

  /**
   * Renders on the dedicated rendering thread.
   */
  @Override
  public final void run() {
    // Each EGL step needs the one before it, so the first failure leaves initialized false and
    // skips the remaining steps.
    boolean initialized;
    
    // Without an output window there is nothing to draw into, so the latch is still released
    // before returning.
    if (outputTexture == null) {
      AppLogs.warn("SphericalVideoProcessor started with no output texture.");
      readyLatch.countDown();
      return;
    }

    egl = (EGL10) EGLContext.getEGL();
    eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

    if (eglDisplay != EGL10.EGL_NO_DISPLAY) {
      int[] version = new int[2];
      if (egl.eglInitialize(eglDisplay, version)) {
        EGLConfig eglConfig = chooseEglConfig();
        if (eglConfig != null) {
          
          // Asks for an OpenGL ES 2 context, to match the ES2 config that was chosen and the
          // GLES20 calls below.
          int[] contextAttrs = new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
          eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttrs);
          if (eglContext != null && eglContext != EGL10.EGL_NO_CONTEXT) {
            // outputTexture serves as the native window that frames are drawn into.
            eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, outputTexture, null);
            if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE
                && egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
              initialized = true;
            } else {
              initialized = false;
            }
          } else {
            initialized = false;
          }
        } else {
          initialized = false;
        }
      } else {
        initialized = false;
      }
    } else {
      initialized = false;
    }

    // A shader source set through a flag replaces the inline one only when it differs from the
    // flag's default. The program is built even if EGL failed; the check after the uniforms
    // catches that case.
    int vshader = compileShader(
        GLES20.GL_VERTEX_SHADER, getShaderCode(Flags2.sphericalVertexShader,
            "attribute highp vec3 aPosition;varying vec3 pos;void main() {  gl_Position = vec4(aPosition, 1.0);  pos = aPosition;}"));
    if (vshader != 0) {
      // For each pixel, the ray through the view plane is scaled by tan of uFOVx and uFOVy,
      // rotated by uVMat, and mapped to longitude and latitude texture coordinates. For example,
      // the ray (0, 0, -1) samples texCrd (0.5, 0.5).
      int fshader = compileShader(GLES20.GL_FRAGMENT_SHADER, 
          getShaderCode(Flags2.sphericalFragmentShader,
              "#extension GL_OES_EGL_image_external : require\n#define INV_PI 0.3183\nprecision highp float;varying vec3 pos;uniform samplerExternalOES uSplr;uniform mat3 uVMat;uniform float uFOVx;uniform float uFOVy;void main() {  vec3 ray = vec3(pos.x * tan(uFOVx), pos.y * tan(uFOVy), -1);  ray = (uVMat * ray).xyz;  ray = normalize(ray);  vec2 texCrd = vec2(    0.5 + atan(ray.x, - ray.z) * INV_PI * 0.5, acos(ray.y) * INV_PI);  gl_FragColor = vec4(texture2D(uSplr, texCrd).xyz, 1.0);}"));
      if (fshader != 0) {
        program = GLES20.glCreateProgram();
        checkGlError("createProgram");
        if (program != 0) {
          GLES20.glAttachShader(program, vshader);
          checkGlError("attachShader");
          
          GLES20.glAttachShader(program, fshader);
          checkGlError("attachShader");
          
          GLES20.glLinkProgram(program);
          checkGlError("linkProgram");
          
          int[] linkStatus = new int[1];
          
          GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
          checkGlError("getProgramiv");
          
          // Validation runs only after a successful link. A failed link deletes the program and
          // leaves program at 0.
          if (linkStatus[0] == GLES20.GL_TRUE) {
            
            GLES20.glValidateProgram(program);
            checkGlError("validateProgram");
            
          } else {
            Log.e("SphericalVideoRenderer", "Could not link program: ");
            Log.e("SphericalVideoRenderer", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            checkGlError("deleteProgram");
            program = 0;
          }
        }
      } else {
        program = 0;
      }
    } else {
      program = 0;
    }

    // These calls run even when setup failed; checkGlError only logs their errors.
    GLES20.glUseProgram(program);
    checkGlError("useProgram");
    int posAttribute = GLES20.glGetAttribLocation(program, "aPosition");
    // A stride of 12 bytes is one vertex of three floats.
    GLES20.glVertexAttribPointer(
        posAttribute, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
    checkGlError("vertexAttribPointer");
    GLES20.glEnableVertexAttribArray(posAttribute);
    checkGlError("enableVertexAttribArray");

    // SurfaceTexture frames need an external OES texture. Clamping keeps the coordinates at 0 and
    // 1 at the edges instead of wrapping.
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    checkGlError("genTextures");
    int textureId = textures[0];
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    checkGlError("bindTextures");
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    checkGlError("texParameteri");
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    checkGlError("texParameteri");
    
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    checkGlError("texParameteri");
    
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    checkGlError("texParameteri");

    vMatrixHandle = GLES20.glGetUniformLocation(program, "uVMat");
    // Starts with the identity until the loop sets the real view.
    GLES20.glUniformMatrix3fv(vMatrixHandle, 1, false, new float[] {1, 0, 0, 0, 1,
      0, 0, 0, 1}, 0);

    // The Throwable exists only to carry the message to reportError. EGL is then released, and
    // waiters are freed before returning.
    if (!initialized || program == 0) {
      String msg = String.valueOf(GLUtils.getEGLErrorString(egl.eglGetError()));
      msg = msg.length() != 0 ? "EGL initialization failed: ".concat(msg) : new String("EGL initialization failed: ");
      AppLogs.warn(msg);

      AdsRuntime adsRuntime = AdsComponents.instance.networkClient;
      try {
        throw new Throwable(msg);
      } catch (Throwable t) {
        adsRuntime.reportError(t, "SphericalVideoProcessor.run.1");
      }

      releaseEgl();
      readyLatch.countDown();
      return;
    }
    
    // surfaceTexture is assigned before the latch is counted down, so a waiter that returns from
    // await sees it set.
    surfaceTexture = new SurfaceTexture(textureId);
    surfaceTexture.setOnFrameAvailableListener(this);
    readyLatch.countDown();

    // Start listening to the rotation vector sensor on its own looper thread.
    OrientationTracker tracker = orientationTracker;
    // Registration happens once. Without a rotation sensor the tracker yields no matrix, and the
    // loop falls back to a fixed view.
    if (tracker.handler == null) {
      Sensor rotationSensor = tracker.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
      if (rotationSensor == null) {
        AppLogs.warn("No Sensor of TYPE_ROTATION_VECTOR");
      } else {
        HandlerThread monitorThread = new HandlerThread("OrientationMonitor");
        monitorThread.start();
        MessageHandler handler = new MessageHandler(monitorThread.getLooper());
        tracker.handler = handler;
        // A delay of 0 is SENSOR_DELAY_FASTEST. Events are delivered on the monitor thread through
        // this handler.
        if (!tracker.sensorManager.registerListener(tracker, rotationSensor, 0, handler)) {
          AppLogs.warn("SensorManager.registerListener failed.");
          tracker.stop();
        }
      }
    }
    try {
      // Forces the viewport and field-of-view uniforms to be set after the first draw.
      viewportChanged = true;
      while (!released) {
        while (pendingFrames > 0) {
          // updateTexImage runs outside lock, and each latched frame then lowers the count under
          // lock, because onFrameAvailable changes it from another thread.
          surfaceTexture.updateTexImage();
          synchronized (lock) {
            pendingFrames--;
          }
        }

        // Update the eye matrix
        if (orientationTracker.getLatestMatrix(sensorMatrix)) {
          
          // Get the initial heading, for normalizing yaw.
          if (Float.isNaN(initialYaw)) {
            // The matrix times (0, 1, 0) is its middle column. pi/2 minus that column's angle from
            // the x axis becomes the yaw origin. For example, a heading of (0, 1, 0) gives atan2 =
            // pi/2, so initialYaw = 0.
            float[] zAxis = new float[] {0, 1, 0};
            float[] heading = new float[3];
            heading[0] = sensorMatrix[0] * zAxis[0] + sensorMatrix[1] * zAxis[1] + sensorMatrix[2] * zAxis[2];
            heading[1] = sensorMatrix[3] * zAxis[0] + sensorMatrix[4] * zAxis[1] + sensorMatrix[5] * zAxis[2];
            heading[2] = sensorMatrix[6] * zAxis[0] + sensorMatrix[7] * zAxis[1] + sensorMatrix[8] * zAxis[2];
            initialYaw = (float) Math.PI/2 - (float) Math.atan2(heading[1], heading[0]);
          }
          
          setRotationZ(yawMatrix, initialYaw + yaw);
        } else {
          // With no sensor data, a -pi/2 tilt stands in for the sensor matrix. Together with the
          // fixed +pi/2 tilt, it turns the Z rotation by yaw into a turn about the Y axis of the
          // ray space.
          setRotationX(sensorMatrix, -(float) Math.PI / 2);
          setRotationZ(yawMatrix, yaw);
        }

        // Get the composite rotation matrix
        setRotationX(tiltMatrix, (float) Math.PI / 2);
        // The composite is pitch x sensor x yaw x tilt, applied to each ray from right to left.
        multiplyMatrices(tempMatrix1, yawMatrix, tiltMatrix);
        multiplyMatrices(tempMatrix2, sensorMatrix, tempMatrix1);
        setRotationX(tempMatrix3, pitch);
        multiplyMatrices(finalMatrix, tempMatrix3, tempMatrix2);

        // Draw the frame from the video buffer
        GLES20.glUniformMatrix3fv(vMatrixHandle, 1, false, finalMatrix, 0);
        // Four strip vertices draw the quad's two triangles. glFinish waits for the drawing to
        // complete before the swap.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("drawArrays");
        GLES20.glFinish();
        egl.eglSwapBuffers(eglDisplay, eglSurface);

        // This runs after the swap, so a new size takes effect from the next frame.
        if (viewportChanged) {
          GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
          checkGlError("viewport");
          int fovXHandle = GLES20.glGetUniformLocation(program, "uFOVx");
          int fovYHandle = GLES20.glGetUniformLocation(program, "uFOVy");
          // The larger dimension gets frustumScalar, and the smaller one is scaled by the aspect
          // ratio. For example, 1920x1080 gives uFOVx 0.8727 and uFOVy 0.8727*1080/1920 ≈ 0.4909.
          final float frustumScalar = 0.87266463f;
          if (viewportWidth > viewportHeight) {
            GLES20.glUniform1f(fovXHandle, frustumScalar);
            GLES20.glUniform1f(fovYHandle, frustumScalar * viewportHeight / viewportWidth);
          } else {
            GLES20.glUniform1f(fovXHandle, frustumScalar * viewportWidth / viewportHeight);
            GLES20.glUniform1f(fovYHandle, frustumScalar);
          }
          viewportChanged = false;
        }

        try {
          synchronized (lock) {
            // The conditions are rechecked under lock, so a notify that arrives between the draw
            // and here still prevents the wait.
            if (!released && !viewportChanged && pendingFrames == 0) {
              lock.wait();
            }
          }
        } catch (InterruptedException iex) {
          // Do nothing
        }

      }
    } catch (IllegalStateException e) {
      // An IllegalStateException ends the loop with only an info log. Any other throwable is
      // logged as an error and reported.
      AppLogs.info("SphericalVideoProcessor halted unexpectedly.");
    } catch (Throwable t) {
      AppLogs.error("SphericalVideoProcessor died.", t);

      AdsRuntime adsRuntime = AdsComponents.instance.networkClient;
      try {
        throw t;
      } catch (Throwable ex) {
        adsRuntime.reportError(t, "SphericalVideoProcessor.run.2");
      }

    } finally {
      // Stops the sensor thread and detaches the frame listener before EGL is torn down.
      orientationTracker.stop();
      surfaceTexture.setOnFrameAvailableListener(null);
      surfaceTexture = null;
      releaseEgl();
    }
  }

  /**
   * Adjust the view direction by the given amount in pixels of the viewport.
   */
  public final void adjustViewAngles(float distanceXpx, float distanceYpx) {
    // Dragging across one full larger dimension turns the view by radiansPerViewport. For example,
    // 540 px on a 1080 px-wide view lowers yaw by 540*1.7453293/1080 ≈ 0.873. The viewport fields
    // are read without lock.
    float heightOrWidthLarger = Math.max(viewportWidth, viewportHeight);
    final float radiansPerViewport = 1.7453293f;

    yaw -= distanceXpx * radiansPerViewport / heightOrWidthLarger;

    pitch -= distanceYpx * radiansPerViewport / heightOrWidthLarger;
    // The clamp keeps the view from passing straight up or straight down.
    if (pitch < -Math.PI / 2) {
      pitch = -(float) Math.PI / 2;
    }
    if (pitch > Math.PI / 2) {
      pitch = (float) Math.PI / 2;
    }

  }

  
  private static String getShaderCode(Flag flag, String defaultCode) {
    // The flag's value is used only when it differs from its default, so an unchanged flag falls
    // back to the built-in source.
    String compiledCode = (String) FlagsHolder.instance.flags.get(flag);
    if (!compiledCode.equals(flag.defaultValue)) {
      return (String) FlagsHolder.instance.flags.get(flag);
    }
    return defaultCode;
  }
  
  /**
   * Multiplies two 3x3 matrices: out = a x b.
   */
  public static final void multiplyMatrices(float[] out, float[] a, float[] b) {
    // out must not be the same array as a or b, because entries written early would then be read
    // as inputs for later ones.
    out[0] = a[0] * b[0] + a[1] * b[3] + a[2] * b[6];
    out[1] = a[0] * b[1] + a[1] * b[4] + a[2] * b[7];
    out[2] = a[0] * b[2] + a[1] * b[5] + a[2] * b[8];

    out[3] = a[3] * b[0] + a[4] * b[3] + a[5] * b[6];
    out[4] = a[3] * b[1] + a[4] * b[4] + a[5] * b[7];
    out[5] = a[3] * b[2] + a[4] * b[5] + a[5] * b[8];

    out[6] = a[6] * b[0] + a[7] * b[3] + a[8] * b[6];
    out[7] = a[6] * b[1] + a[7] * b[4] + a[8] * b[7];
    out[8] = a[6] * b[2] + a[7] * b[5] + a[8] * b[8];
  }

  /**
   * Utility function, sets {@code rm} to the rotation matrix around the Z axis by {@code angle}.
   */
  public static final void setRotationZ(float[] rm, float angle) {
    // For example, angle pi/2 gives the rows (0,-1,0), (1,0,0) and (0,0,1), which turn x into y.
    float cosAngle = (float) Math.cos(angle);
    float sinAngle = (float) Math.sin(angle);
    rm[0] = cosAngle;
    rm[1] = -sinAngle;
    rm[2] = 0f;

    rm[3] = sinAngle;
    rm[4] = cosAngle;
    rm[5] = 0f;

    rm[6] = 0f;
    rm[7] = 0f;
    rm[8] = 1f;
  }

  /**
   * Utility function, sets {@code rm} to the rotation matrix around the X axis by {@code angle}.
   */
  public static final void setRotationX(float[] rm, float angle) {
    rm[0] = 1f;
    rm[1] = 0f;
    rm[2] = 0f;

    rm[3] = 0f;
    // For example, angle pi/2 turns y into z, by the same layout as setRotationZ.
    rm[4] = (float) Math.cos(angle);
    rm[5] = (float) -Math.sin(angle);

    rm[6] = 0f;
    rm[7] = (float) Math.sin(angle);
    rm[8] = (float) Math.cos(angle);
  }

  public static final int compileShader(int type, String code) {
    // Returns 0 when creation or compilation fails; in the latter case the info log is logged and
    // the shader deleted first. Callers treat 0 as failure.
    int shader = GLES20.glCreateShader(type);
    checkGlError("createShader");
    if (shader != 0) {
      GLES20.glShaderSource(shader, code);
      checkGlError("shaderSource");
      
      GLES20.glCompileShader(shader);
      checkGlError("compileShader");
      int[] status = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
      checkGlError("getShaderiv");
      if (status[0] == GLES20.GL_FALSE) {
        Log.e("SphericalVideoRenderer", "Could not compile shader " + type + ":");
        Log.e("SphericalVideoRenderer", GLES20.glGetShaderInfoLog(shader));
        GLES20.glDeleteShader(shader);
        shader = 0;
        checkGlError("deleteShader");
      }
    }
    return shader;
  }

  /**
   * Checks for a pending OpenGL error and logs it.
   */
  public static final void checkGlError(String op) {
    // Reads one pending error per call and only logs it, so the caller carries on.
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      Log.e("SphericalVideoRenderer", op + ": glError " + error);
    }
  }

  /**
   * Chooses an OpenGL ES 2 capable EGL configuration with RGB888 color and a 16 bit depth buffer.
   */
  private EGLConfig chooseEglConfig() {
    int[] configsCount = new int[1];
    EGLConfig[] configs = new EGLConfig[1];
    int[] configSpec = new int[] {EGL14.EGL_RENDERABLE_TYPE,
        EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8,
        EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_DEPTH_SIZE, 16, EGL14.EGL_NONE};
    EGLConfig eglConfig = null;
    // Asks for at most one matching config. The result is null when none match or the call fails.
    if (egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, configsCount) && configsCount[0] > 0) {
      eglConfig = configs[0];
    }
    return eglConfig;
  }

  /**
   * Terminates the EGL resources. Returns true if any of the release calls succeeded.
   */
  public final boolean releaseEgl() {
    boolean anySucceeded = false;
    // Tears down the surface, then the context, then the display, and nulls each one, so a
    // repeated call skips the finished steps. The context is unbound first so the surface can be
    // destroyed.
    if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
      boolean success = egl.eglMakeCurrent(
          eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
      anySucceeded |= success;
      success = egl.eglDestroySurface(eglDisplay, eglSurface);
      anySucceeded |= success;
      eglSurface = null;
    }
    if (eglContext != null) {
      boolean success = egl.eglDestroyContext(eglDisplay, eglContext);
      anySucceeded |= success;
      eglContext = null;
    }
    if (eglDisplay != null) {
      boolean success;
      success = egl.eglTerminate(eglDisplay);
      anySucceeded |= success;
      eglDisplay = null;
    }
    return anySucceeded;
  }

  @Override
  public final void onFrameAvailable(SurfaceTexture texture) {
    // May be called from another thread. It only counts the frame and wakes the loop, leaving
    // updateTexImage to the render thread that owns the GL context.
    synchronized (lock) {
      pendingFrames++;
      lock.notifyAll();
    }
  }
}
