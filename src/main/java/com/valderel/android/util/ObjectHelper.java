/*
 * Creates and copies objects by reflection. newInstance calls the first public constructor,
 * passing a zero for numeric and listed primitive parameters and null for the rest. random then
 * fills fields with random values, and copy transfers field values from an existing object. Both
 * walk from the class up through each superclass until Object, so inherited fields are covered.
 */
package com.valderel.android.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ObjectHelper {

	/**
	 * Raw list of primitive classes that cannot take null. boolean is included even though it is
	 * not numeric, and zeroFor gives it false.
	 */
	protected static final List numberTypes =
			Arrays.asList(int.class, long.class, double.class, float.class, boolean.class, short.class, byte.class);

	public static <T> T random(Class<T> cls) throws IllegalAccessException, InstantiationException {
		try {
			T newObj = newInstance(cls);
			while(!cls.equals(Object.class)){
				Field[] fields = cls.getDeclaredFields();
				//给obj的属性赋值
				for(Field field : fields) {
					// Needed for private fields; without it, set throws IllegalAccessException.
					field.setAccessible(true);
					Class type = field.getType();
					// Final fields keep the values the constructor gave them; static fields are left alone.
					if( Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers()) ){
						continue;
					}

					// nextInt(9999) gives 0 to 9998. Fields of any type not handled below, such as
					// objects, arrays, short or byte, keep the value the constructor gave them.
					if (type.equals(Integer.class) || type.equals(int.class)) {
						field.set(newObj, new Random().nextInt(9999));
					} else if (type.equals(Long.class) || type.equals(long.class)) {
						field.set(newObj, new Random().nextLong());
					} else if (type.equals(Double.class) || type.equals(double.class)) {
						field.set(newObj, new Random().nextDouble());
					} else if (type.equals(Float.class) || type.equals(float.class)) {
						field.set(newObj, new Random().nextFloat());
					} else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
						field.set(newObj, new Random().nextBoolean());
					} else if (CharSequence.class.isAssignableFrom(type)) {
						// A field named title gets a value such as title_427; the suffix runs from
						// 0 to 999.
						field.set(newObj, field.getName() + "_" + (int) (Math.random() * 1000));
					}
				}
				// Moving up to the superclass fills inherited fields; the loop stops at Object.
				cls = (Class<T>) cls.getSuperclass();
			}
			return newObj;
		}catch (Exception ex){
			// Any failure while creating or filling the object is printed, and the method returns
			// null.
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取一个类的新实例
	 */
	protected static <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException,
			InstantiationException {
		// getConstructors lists public constructors only, in no defined order.
		Constructor<?> constructors = clazz.getConstructors()[0];
		Class<?>[] parameterTypes = constructors.getParameterTypes();
		List<Object> args = new ArrayList<Object>();
		for (Class<?> clz : parameterTypes) {
			if (Number.class.isAssignableFrom(clz) || numberTypes.contains(clz)) {
				// A boxed zero of the parameter's type is passed for number and listed primitive
				// parameters, since null cannot be unboxed.
				args.add(zeroFor(clz));// 整数默认为0，防止传入null报错。
			}else{
				args.add(null);// 其它类型参数默认为null
			}

		}
		// Arguments line up with the parameter types by position, and the constructor's own code
		// runs with these placeholder values.
		return (T) constructors.newInstance(args.toArray());
	}

	/**
	 * Returns a zero of exactly the parameter's type, because a boxed parameter such as Long would
	 * reject an Integer 0. Integer and int fall through to the last line.
	 */
	private static Object zeroFor(Class<?> clz) {
		if (clz == boolean.class || clz == Boolean.class) return false;
		if (clz == long.class || clz == Long.class) return 0L;
		if (clz == double.class || clz == Double.class) return 0d;
		if (clz == float.class || clz == Float.class) return 0f;
		if (clz == short.class || clz == Short.class) return (short) 0;
		if (clz == byte.class || clz == Byte.class) return (byte) 0;
		return 0;
	}

	/**
	 * 浅复制一个对象
	 *
	 * @param obj
	 * 需要复制的对象
	 * @return 浅复制生成的新对象
	 */
	public static <T> T copy(T obj) throws IllegalAccessException,
			InstantiationException, InvocationTargetException {
		// obj must be non-null. Its runtime class, not T, decides the constructor and fields, so a
		// subclass instance is copied as that subclass.
		Class<?> clazz = obj.getClass();
		T newObj = newInstance((Class<T>) clazz);
		while (!clazz.equals(Object.class)) {
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				// Static fields belong to the class and are skipped. Final instance fields are
				// copied too, unlike in random.
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				// Shallow copy: every declared instance field at each class level is copied by reference,
				// so the two objects share mutable field values.
				field.set(newObj, field.get(obj));
			}
			clazz = clazz.getSuperclass();
		}
		return newObj;
	}


}
