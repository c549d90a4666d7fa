/*
 * Answers whether the screen has a notch by running a chain of device probes once and caching the
 * answer in notchState (0 unknown, 1 absent, 2 present). hasNotch runs the probes in a fixed
 * order. Each probe either returns false to hand over to the next, or returns true after writing 2
 * into a shared one-element array if it found a notch. None of the reflective probes calls
 * Method.invoke directly: each builds a JoinPoint from a static part prepared at class load and
 * packs method, receiver, arguments and join point into a state array. It then hands a matching
 * AroundClosure to MethodAspect.aroundCallInvoke.
 */
package com.elrovio.widget;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.hook.MethodAspect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NotchHelper
{
  /**
   * These values match the literals stored in notchState: 0 before any probe has decided, 1 for
   * absent and 2 for present.
   */
  private static final int NOTCH_UNKNOWN = 0;
  private static final int NOTCH_ABSENT = 1;
  private static final int NOTCH_PRESENT = 2;
  
  /**
   * Builds the four static parts, one per reflective probe; this must run before any probe,
   * because each probe passes its part to Factory.makeJP.
   */
  private static void initJoinPoints() { Factory factory = new Factory("DisplayExtension.java", NotchHelper.class);
    
    featureSupportJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 70);
    
    hwNotchJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 89);
    
    cutOutJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 111);
    
    systemPropertyJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 135); }
  
  private static JoinPoint.StaticPart featureSupportJoinPoint;
  private static JoinPoint.StaticPart hwNotchJoinPoint;
  
  static { initJoinPoints();
    
    notchState = 0;
  }
  
  private static JoinPoint.StaticPart cutOutJoinPoint;
  private static JoinPoint.StaticPart systemPropertyJoinPoint;
  private static int notchState;
  
  /**
   * 是否有缺口
   */
  public static boolean hasNotch() {
    Application application = AppContextHolder.getApplication();

    // A null application leaves the state at 0 and returns false, so a later call tries again;
    // once the state is 1 or 2, the probes never run again.
    if ((application != null) && (notchState == 0)) {
      // Starts at 1, so a probe that answers without finding a notch leaves the result as absent.
      int[] ret = { 1 };
      // The first probe that returns true decides the answer. Example: the feature check returns
      // false, then the next reflective call succeeds with false, so the chain stops and
      // notchState becomes 1 without the later probes being asked.
      if ((checkOppoNotch(application, ret)) || (checkVivoNotch(application, ret)) || (checkHuaweiNotch(application, ret)) || (checkCutOutNotch(application, ret)) || (checkXiaomiNotch(application, ret)))
      {
        notchState = ret[0];
      } else {
        notchState = 1;
      }
    }
    
    return notchState == 2;
  }
  

  @android.annotation.SuppressLint("MethodNameLowerCameCase")
  private static boolean checkOppoNotch(Application app, int[] result)
  {
    PackageManager packageManager = app.getPackageManager();
    // This probe returns true only when the feature is present; its absence passes control to the
    // next probe instead of deciding absent.
    boolean isOppoNotch = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    
    if (isOppoNotch) {
      result[0] = 2;
      return true;
    }
    return false;
  }
  


  @android.annotation.SuppressLint("MethodNameLowerCameCase")
  private static boolean checkVivoNotch(Application app, int[] result)
  {
    // Any exception, such as a missing class or method, or a null or non-Boolean result on
    // unboxing, returns false so the next probe runs.
    try {
      ClassLoader cl = app.getClassLoader();
      Class FtFeature = cl.loadClass("android.util.FtFeature");
      Method get = FtFeature.getMethod("isFeatureSupport", new Class[] { Integer.TYPE });
      Object[] args = new Object[1];args[0] = Integer.valueOf(32);
      
      // The Method is the join-point target, and the class and argument array are the invoke
      // arguments; this is null because the call comes from a static context.
      JoinPoint joinPoint = Factory.makeJP(featureSupportJoinPoint, null, get, 
      
        FtFeature, args);
      
      // the reflective call goes through the around advice of MethodAspect
      MethodAspect aspect = MethodAspect.getInstance();Object[] state = new Object[4];state[0] = get;state[1] = FtFeature;state[2] = args;state[3] = joinPoint;Object supported = aspect.aroundCallInvoke(new FtFeatureInvoker(state).linkClosureAndJoinPoint(16));
      
      if (((Boolean)supported).booleanValue()) {
        result[0] = 2;
      }
      // Returns true even when the answer is no, so a successful query ends the chain.
      return true;
    } catch (Exception e) {
      return false;
    }
  }
  

  private static boolean checkXiaomiNotch(Application app, int[] result)
  {
    String manufacturer = Build.MANUFACTURER;
    // An empty or missing manufacturer returns false before any reflection.
    if (TextUtils.isEmpty(manufacturer)) {
      return false;
    }
    // Case-insensitive substring match, with both sides lowercased in the default locale.
    if (manufacturer.toLowerCase().contains("Xiaomi".toLowerCase())) {
      try {
        ClassLoader cl = app.getClassLoader();
        Class SystemProperties = cl.loadClass("android.os.SystemProperties");
        Method getInt = SystemProperties.getMethod("getInt", new Class[] { String.class, Integer.TYPE });
        // 0 is the default returned when the property is unset, so only a value of exactly 1 marks
        // a notch.
        Object[] args = new Object[2];args[0] = "ro.miui.notch";args[1] = Integer.valueOf(0);
        
        JoinPoint joinPoint = Factory.makeJP(systemPropertyJoinPoint, null, getInt, 
        
          SystemProperties, args);
        
        MethodAspect aspect = MethodAspect.getInstance();Object[] state = new Object[4];state[0] = getInt;state[1] = SystemProperties;state[2] = args;state[3] = joinPoint;Object notchValue = aspect.aroundCallInvoke(new SystemPropertyInvoker(state).linkClosureAndJoinPoint(16));
        
        if (((Integer)notchValue).intValue() == 1) {
          result[0] = 2;
        }
        return true;
      } catch (Exception e) {
        return false;
      }
    }
    return false;
  }
  
  /**
   * The four invoke methods have identical bodies that call Method.invoke and never read the
   * JoinPoint parameter. For static targets the receiver is the Class object, which Method.invoke
   * ignores; for the cut-out probe it is the constructed instance.
   */
  static final Object invokeFeatureSupport(Method method, Object obj, Object[] args, JoinPoint thisJoinPoint)
    throws IllegalAccessException, InvocationTargetException
  {
    return method.invoke(obj, args);
  }
  
  static final Object invokeCutOut(Method method, Object obj, Object[] args, JoinPoint thisJoinPoint)
    throws IllegalAccessException, InvocationTargetException
  {
    return method.invoke(obj, args);
  }
  
  static final Object invokeSystemProperty(Method method, Object obj, Object[] args, JoinPoint thisJoinPoint)
    throws IllegalAccessException, InvocationTargetException
  {
    return method.invoke(obj, args);
  }
  
  static final Object invokeHwNotch(Method method, Object obj, Object[] args, JoinPoint thisJoinPoint)
    throws IllegalAccessException, InvocationTargetException
  {
    return method.invoke(obj, args);
  }
  


  @android.annotation.SuppressLint("MethodNameLowerCameCase")
  private static boolean checkHuaweiNotch(Application app, int[] result)
  {
    try {
      ClassLoader cl = app.getClassLoader();
      Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
      Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen", new Class[0]);
      Object[] args = new Object[0];
      
      JoinPoint joinPoint = Factory.makeJP(hwNotchJoinPoint, null, get, 
      
        HwNotchSizeUtil, args);
      
      MethodAspect aspect = MethodAspect.getInstance();Object[] state = new Object[4];state[0] = get;state[1] = HwNotchSizeUtil;state[2] = args;state[3] = joinPoint;Object hasNotch = aspect.aroundCallInvoke(new HwNotchInvoker(state).linkClosureAndJoinPoint(16));
      
      if (((Boolean)hasNotch).booleanValue()) {
        result[0] = 2;
      }
      return true;
    } catch (Exception e) {
      return false;
    }
  }
  

  private static boolean checkCutOutNotch(Application app, int[] result)
  {
    try
    {
      ClassLoader cl = app.getClassLoader();
      Class CutOutUtils = cl.loadClass("com.renvozo.mobile.cutout.CutOutUtils");
      // The constructor taking a Context is made accessible and called with the Application; the
      // resulting instance is the receiver for isCutOutScreen.
      Constructor constructor = CutOutUtils.getDeclaredConstructor(new Class[] { Context.class });
      constructor.setAccessible(true);
      Object cutOutUtils = constructor.newInstance(new Object[] { app });
      Method get = CutOutUtils.getMethod("isCutOutScreen", new Class[0]);
      Object[] args = new Object[0];
      JoinPoint joinPoint = Factory.makeJP(cutOutJoinPoint, null, get, 
      
        cutOutUtils, args);
      
      MethodAspect aspect = MethodAspect.getInstance();Object[] state = new Object[4];state[0] = get;state[1] = cutOutUtils;state[2] = args;state[3] = joinPoint;Object isCutOut = aspect.aroundCallInvoke(new CutOutInvoker(state).linkClosureAndJoinPoint(16));
      
      if (((Boolean)isCutOut).booleanValue()) {
        result[0] = 2;
      }
      return true;
    } catch (Exception e) {}
    return false;
  }
}
