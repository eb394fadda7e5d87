/*
 * Keeps one shared registry that lets code call methods by name on objects bound to it. bind
 * records an object and scans its class for methods marked with FunctionAnnotation, wrapping each
 * in one of four Function kinds chosen by whether it takes parameters and returns a value. unbind
 * drops the object and, once no instance of its class remains, that class's functions. Callers use
 * the invokeFunction overload matching the kind, and the wrapper finds the bound object of the
 * method's declaring class at call time and calls the method reflectively. The map, the
 * bound-object list and the current target and tag fields are shared by all of these paths.
 */
package com.mirotor.newAntQueen.AmusiaBus;

import android.text.TextUtils;
import android.util.Log;

import com.mirotor.newAntQueen.AmusiaBus.FunctionBeans.Function;
import com.mirotor.newAntQueen.AmusiaBus.FunctionBeans.HasParamHasResultFunction;
import com.mirotor.newAntQueen.AmusiaBus.FunctionBeans.HasParamNoResultFunction;
import com.mirotor.newAntQueen.AmusiaBus.FunctionBeans.NoParamHasResultFunction;
import com.mirotor.newAntQueen.AmusiaBus.FunctionBeans.NoParamNoResultFunction;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FunctionManager {

    /**
     * Keyed by bare method name only, so a later bound class with a same-named annotated method
     * replaces the earlier entry until it is unbound.
     */
    private HashMap<String, Function> mFunctionMap = new HashMap<>();

    private FunctionManager() {

    }

    /**
     * Simple class name of the object being scanned, stamped on every Function created during that
     * scan so unbind can find them again.
     */
    private String tag;

    /**
     * Object whose class is being scanned during bind, and also the object most recently resolved
     * by a wrapper call.
     */
    private Object target;

    private static FunctionManager instance;

    /**
     * Creates the single instance lazily on the first call; the private constructor leaves this as
     * the way to obtain it.
     */
    public static FunctionManager getInstance() {
        if (instance == null)
            instance = new FunctionManager();
        return instance;
    }

    public void bind(Object target) {
        targetList.add(target);
        // target and tag are read by initAllFunction and analysisMethod, so they must be set
        // before the scan runs.
        this.target = target;
        tag = target.getClass().getSimpleName();

        initAllFunction();
        Log.e("FunctionManager", "bind targetList SIZE:" + targetList.size());
        Log.e("FunctionManager", "bind mFunctionMap SIZE:" + mFunctionMap.size());
    }

    public void unbind(Object target) {
        // Removes every function whose tag matches this class's simple name once no other bound
        // instance of that class remains.
        deleteTarget(target);
        String unbindTag = target.getClass().getSimpleName();
        boolean tagStillBound = false;
        for (Object o : targetList) {
            // Another bound object whose class has the same simple name keeps the shared tag's
            // functions registered.
            if (o != target && o.getClass().getSimpleName().equals(unbindTag)) {
                tagStillBound = true;
            }
        }
        // Example: A of class X and B of class Y both declare foo. After bind(A) and bind(B), foo
        // maps to Y's wrapper. unbind(B) finds no other Y, removes tag Y's entries, then rescans
        // A, so foo maps to X's wrapper again.
        if (!tagStillBound) {
            deleteFunction(unbindTag);
            // A same-named function of a class bound earlier was replaced by this class's, so the
            // classes still bound register theirs again, the last bound winning as in bind.
            Object current = this.target;
            for (Object o : targetList) {
                if (o != target) {
                    this.target = o;
                    tag = o.getClass().getSimpleName();
                    initAllFunction();
                }
            }
            // Restored so the rescan does not leave the current target pointing at the last object
            // rescanned.
            this.target = current;
        }
        // If the unbound object was current, the most recently bound remaining object becomes
        // current, or null when the list is empty.
        if (this.target == target) {
            this.target = targetList.isEmpty() ? null : targetList.get(targetList.size() - 1);
        }
        Log.e("FunctionManager", "unbind targetList SIZE:" + targetList.size());
        Log.e("FunctionManager", "unbind mFunctionMap SIZE:" + mFunctionMap.size());
    }

    /**
     * getDeclaredMethods returns only methods declared by the runtime class, so annotated
     * inherited methods are not registered. Its order is unspecified, so with overloaded annotated
     * methods it is unspecified which one keeps the name.
     */
    private void initAllFunction() {
        Class<?> clz;
        clz = target.getClass();
        Method[] methods = clz.getDeclaredMethods();
        for (Method method : methods) {
            Annotation[] annotations = method.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof FunctionAnnotation) {
                    analysisMethod(method);
                }
            }
        }
    }

    /**
     * The four conditions are mutually exclusive, so each annotated method yields exactly one
     * wrapper. isVoid matches only primitive void; a method returning Void counts as having a
     * result.
     */
    private void analysisMethod(final Method method) {
        try {
            final Class<?> returnType = method.getReturnType();
            final Class<?>[] parameterTypes = method.getParameterTypes();
            final String methodName = method.getName();
            boolean isVoid = returnType.getName().equals("void");

            if (parameterTypes.length == 0 && isVoid) {
                NoParamNoResultFunction nonNoResultFunction = new NoParamNoResultFunction(methodName, tag) {
                    @Override
                    public void function() {
                        try {
                            // The object is resolved on each call rather than captured, so a
                            // wrapper whose class is no longer bound does nothing. The assignment
                            // also makes the resolved object the manager's current target.
                            target = getCurrentTarget(method);
                            if (target != null) {
                                // Allows private annotated methods to be called.
                                method.setAccessible(true);
                                method.invoke(target);
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by the method arrive wrapped in
                            // InvocationTargetException and are printed and swallowed, so the
                            // caller sees no failure.
                            e.printStackTrace();
                        }
                    }
                };
                addFunction(nonNoResultFunction);
            }


            if (parameterTypes.length != 0 && isVoid) {
                HasParamNoResultFunction hasParamNoResultFunction = new HasParamNoResultFunction(methodName, tag) {
                    @Override
                    public void function(Object... args) {
                        try {
                            target = getCurrentTarget(method);
                            if (target != null) {
                                method.setAccessible(true);
                                // The array elements become the method's arguments one by one. A
                                // wrong count or type throws IllegalArgumentException, which is
                                // caught below.
                                method.invoke(target, args);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                addFunction(hasParamNoResultFunction);
            }

            if (parameterTypes.length == 0 && !isVoid) {
                NoParamHasResultFunction noParamHasResultFunction = new NoParamHasResultFunction(methodName, tag) {
                    @Override
                    public Object function() {
                        try {
                            target = getCurrentTarget(method);
                            if (target != null) {
                                method.setAccessible(true);
                                // The result is returned as produced, boxed for primitive
                                // return types.
                                return method.invoke(target);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached when no bound object declares the method or the call threw.
                        return null;
                    }
                };
                addFunction(noParamHasResultFunction);
            }

            if (parameterTypes.length != 0 && !isVoid) {
                HasParamHasResultFunction hasParamHasResultFunction = new HasParamHasResultFunction(methodName, tag) {
                    @Override
                    public Object function(Object... args) {
                        try {
                            target = getCurrentTarget(method);
                            if (target != null) {
                                method.setAccessible(true);
                                return method.invoke(target, args);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                };
                addFunction(hasParamHasResultFunction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * put replaces any earlier function with the same name, whatever its kind or tag.
     */
    private void addFunction(Function function) {
        mFunctionMap.put(function.functionName, function);
    }

    /**
     * Does nothing when the name is empty or unknown, or when it maps to a different function
     * kind.
     */
    public void invokeFunction(String functionName) {
        if (!TextUtils.isEmpty(functionName)) {
            if (mFunctionMap != null) {
                Function f = mFunctionMap.get(functionName);
                if (f != null && f instanceof NoParamNoResultFunction) {
                    ((NoParamNoResultFunction) f).function();
                }
            } else {
                Log.e("FunctionManager", "没有找到该方法：" + functionName);
            }
        }
    }

    /**
     * Java tries the non-varargs overloads first. A call with only a name reaches the overload
     * above, and a call with a name and one Class argument reaches the result overload below, not
     * this one.
     */
    public <P> void invokeFunction(String functionName, P... params) {
        if (!TextUtils.isEmpty(functionName)) {
            if (mFunctionMap != null) {
                Function f = mFunctionMap.get(functionName);
                if (f != null && f instanceof HasParamNoResultFunction) {
                    ((HasParamNoResultFunction) f).function(params);
                }
            } else {
                Log.e("FunctionManager", "没有找到该方法：" + functionName);
            }
        }
    }

    /**
     * clz.cast throws ClassCastException when the result is not an instance of clz. A method
     * returning int yields an Integer, so Integer.class works while int.class throws for any
     * non-null result.
     */
    public <T> T invokeFunction(String functionName, Class<T> clz) {

        T result = null;
        if (!TextUtils.isEmpty(functionName)) {
            if (mFunctionMap != null) {
                Function f = mFunctionMap.get(functionName);
                if (f != null && f instanceof NoParamHasResultFunction) {
                    result = clz.cast(((NoParamHasResultFunction) f).function());
                }
            } else {
                Log.e("FunctionManager", "没有找到该方法：" + functionName);
            }
        }
        return result;
    }

    /**
     * A null result from a missing binding, a failed call or a kind mismatch passes through cast
     * unchanged.
     */
    public <T, P> T invokeFunction(String functionName, Class<T> clz, P... params) {
        T result = null;
        if (!TextUtils.isEmpty(functionName)) {
            if (mFunctionMap != null) {
                Function f = mFunctionMap.get(functionName);
                if (f != null && f instanceof HasParamHasResultFunction) {
                    result = clz.cast(((HasParamHasResultFunction) f).function(params));
                }
            } else {
                Log.e("FunctionManager", "没有找到该方法：" + functionName);
            }
        }
        return result;
    }


    /**
     * Bound objects in bind order. The same object bound twice appears twice, and each unbind
     * removes one occurrence.
     */
    private List<Object> targetList = new ArrayList<>();

    // Finds the bound object whose class declares the given method.
    private Object getCurrentTarget(Method method) {
        // Tries the current target first, then the earliest bound object whose class is the
        // method's declaring class. Full class names are compared here, unlike the simple names
        // used for tags.
        if (target != null && target.getClass().getName().equals(method.getDeclaringClass().getName())) {
            return target;
        } else {
            for (Object o : targetList) {
                if (o.getClass().getName().equals(method.getDeclaringClass().getName())) {
                    return o;
                }
            }
            return null;
        }
    }

    /**
     * Removes only the first occurrence, matched by equals.
     */
    private void deleteTarget(Object object) {
        targetList.remove(object);
    }

    /**
     * Removing through the iterator avoids ConcurrentModificationException during the scan. Tags
     * are simple class names, so classes with the same simple name in different packages lose
     * their functions together.
     */
    private void deleteFunction(String TAG) {

        Iterator<Map.Entry<String, Function>> mFunctionMapIterator = mFunctionMap.entrySet().iterator();
        while (mFunctionMapIterator.hasNext()) {
            Map.Entry<String, Function> map = mFunctionMapIterator.next();
            if (map.getValue().tag.equals(TAG)) {
                mFunctionMapIterator.remove();
            }
        }
    }
}
