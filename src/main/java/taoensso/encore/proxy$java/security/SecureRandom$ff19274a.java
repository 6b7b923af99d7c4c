/*
 * Subclasses SecureRandom so that its overridable public methods can be replaced at run time by
 * Clojure functions held in one map keyed by method name. Each override looks its own name up in
 * fnMap. If a function is found, it is called with this instance first and the arguments boxed
 * after it. If not, the SecureRandom method runs. The map is installed by __initClojureFnMappings
 * and extended by __updateClojureFnMappings, and serialization is refused in both directions.
 */
package taoensso.encore.proxy$java.security;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomParameters;
import java.security.SecureRandomSpi;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

public class SecureRandom$ff19274a extends SecureRandom implements IProxy{
/**
 * Maps method-name strings to IFn values. It is volatile, so a map swapped in by one thread is
 * seen by later calls on other threads.
 */
private volatile IPersistentMap fnMap;
/**
 * Leaves fnMap null; RT.get then returns null for every key, so each method keeps SecureRandom's
 * behavior until mappings are installed.
 */
public
SecureRandom$ff19274a(){}
/**
 * fnMap is still null here, so any overridable method that SecureRandom calls during construction
 * runs its own implementation.
 */
public SecureRandom$ff19274a(byte[] seed){

    super(seed);

}
public SecureRandom$ff19274a(SecureRandomSpi spi,Provider provider){

    super(spi,provider);

}
/**
 * Throws on every call, so writing an instance fails with NotSerializableException naming this
 * class.
 */
private void writeObject(ObjectOutputStream out) throws NotSerializableException{

    throw new NotSerializableException("taoensso.encore.proxy$java.security.SecureRandom$ff19274a");

}
/**
 * Likewise makes reading an instance back from a stream fail.
 */
private void readObject(ObjectInputStream in) throws NotSerializableException{

    throw new NotSerializableException("taoensso.encore.proxy$java.security.SecureRandom$ff19274a");

}
/**
 * Replaces the whole mapping; names missing from map fall back to SecureRandom.
 */
public void __initClojureFnMappings(IPersistentMap map){

    this.fnMap = map;

}
/**
 * cons merges map's entries into the current map, and entries in map win over same-named keys.
 * __initClojureFnMappings must run first, because fnMap starts out null.
 */
public void __updateClojureFnMappings(IPersistentMap map){

    this.fnMap = (IPersistentMap) fnMap.cons(map);

}
public IPersistentMap __getClojureFnMappings(){

    return this.fnMap;

}
public Object clone(){

    try {

        Object fn = RT.get(fnMap,"clone");
        return fn != null ? ((IFn) fn).invoke(this) : super.clone();

    } catch (Throwable t) {

        // Passes any Throwable out unwrapped, including the checked CloneNotSupportedException
        // that super.clone() declares. The throw keyword only lets the compiler see that this
        // branch ends.
        throw rethrow(t);

    }

}

public DoubleStream doubles(){

    Object fn;
    // No-argument overrides follow this pattern: the function gets only this, and its result is
    // cast to the declared return type, so a wrong type fails here with ClassCastException.
    return (fn = RT.get(this.fnMap,"doubles")) != null ? (DoubleStream) ((IFn) fn).invoke(this) : super.doubles();

}

public String getAlgorithm(){

    Object fn;
    return (fn = RT.get(this.fnMap,"getAlgorithm")) != null ? (String) ((IFn) fn).invoke(this) : super.getAlgorithm();

}

public SecureRandomParameters getParameters(){

    Object fn;
    return (fn = RT.get(this.fnMap,"getParameters")) != null ? (SecureRandomParameters) ((IFn) fn).invoke(this) : super.getParameters();

}

public int hashCode(){

    Object fn;
    // Any Number may be returned; intValue keeps only the low 32 bits, so a Long 4294967297
    // becomes 1.
    return (fn = RT.get(this.fnMap,"hashCode")) != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();

}

public IntStream ints(){

    Object fn;
    return (fn = RT.get(this.fnMap,"ints")) != null ? (IntStream) ((IFn) fn).invoke(this) : super.ints();

}

public LongStream longs(){

    Object fn;
    return (fn = RT.get(this.fnMap,"longs")) != null ? (LongStream) ((IFn) fn).invoke(this) : super.longs();

}

public boolean nextBoolean(){

    Object fn;
    // The result must be a Boolean, not merely truthy, and a null result throws
    // NullPointerException when unboxed.
    return (fn = RT.get(this.fnMap,"nextBoolean")) != null ? ((Boolean) ((IFn) fn).invoke(this)).booleanValue() : super.nextBoolean();

}

public double nextDouble(){

    Object fn;
    return (fn = RT.get(this.fnMap,"nextDouble")) != null ? ((Number) ((IFn) fn).invoke(this)).doubleValue() : super.nextDouble();

}

public float nextFloat(){

    Object fn;
    return (fn = RT.get(this.fnMap,"nextFloat")) != null ? ((Number) ((IFn) fn).invoke(this)).floatValue() : super.nextFloat();

}

public double nextGaussian(){

    Object fn;
    return (fn = RT.get(this.fnMap,"nextGaussian")) != null ? ((Number) ((IFn) fn).invoke(this)).doubleValue() : super.nextGaussian();

}

public int nextInt(){

    Object fn;
    // Both nextInt overloads share the "nextInt" key, so one function must accept either (this) or
    // (this, bound). The same holds for every overloaded name here.
    return (fn = RT.get(this.fnMap,"nextInt")) != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.nextInt();

}

public long nextLong(){

    Object fn;
    return (fn = RT.get(this.fnMap,"nextLong")) != null ? ((Number) ((IFn) fn).invoke(this)).longValue() : super.nextLong();

}

public void reseed(){

    Object fn;
    if ((fn = RT.get(this.fnMap,"reseed")) != null) {

        ((IFn) fn).invoke(this);

    } else {

        super.reseed();

    }

}

public String toString(){

    Object fn;
    return (fn = RT.get(this.fnMap,"toString")) != null ? (String) ((IFn) fn).invoke(this) : super.toString();

}

public DoubleStream doubles(long streamSize){

    Object fn;
    // Numbers.num boxes long arguments as Long before the call.
    return (fn = RT.get(this.fnMap,"doubles")) != null ? (DoubleStream) ((IFn) fn).invoke(this,Numbers.num(streamSize)) : super.doubles(streamSize);

}

public boolean equals(Object other){

    Object fn;
    return (fn = RT.get(this.fnMap,"equals")) != null ? ((Boolean) ((IFn) fn).invoke(this,other)).booleanValue() : super.equals(other);

}

public byte[] generateSeed(int numBytes){

    Object fn;
    // int arguments arrive as Integer, unlike long ones. The function must return a primitive byte
    // array to pass the cast.
    return (fn = RT.get(this.fnMap,"generateSeed")) != null ? (byte[]) ((IFn) fn).invoke(this,Integer.valueOf(numBytes)) : super.generateSeed(numBytes);

}

public IntStream ints(long streamSize){

    Object fn;
    return (fn = RT.get(this.fnMap,"ints")) != null ? (IntStream) ((IFn) fn).invoke(this,Numbers.num(streamSize)) : super.ints(streamSize);

}

public LongStream longs(long streamSize){

    Object fn;
    return (fn = RT.get(this.fnMap,"longs")) != null ? (LongStream) ((IFn) fn).invoke(this,Numbers.num(streamSize)) : super.longs(streamSize);

}

public void nextBytes(byte[] bytes){

    Object fn;
    if ((fn = RT.get(this.fnMap,"nextBytes")) != null) {

        ((IFn) fn).invoke(this,bytes);

    } else {

        super.nextBytes(bytes);

    }

}

public int nextInt(int bound){

    Object fn;
    // bound reaches the function as given; only the fallback super.nextInt rejects a bound of zero
    // or less.
    return (fn = RT.get(this.fnMap,"nextInt")) != null ? ((Number) ((IFn) fn).invoke(this,Integer.valueOf(bound))).intValue() : super.nextInt(bound);

}

public void reseed(SecureRandomParameters params){

    Object fn;
    if ((fn = RT.get(this.fnMap,"reseed")) != null) {

        ((IFn) fn).invoke(this,params);

    } else {

        super.reseed(params);

    }

}

public void setSeed(byte[] seed){

    Object fn;
    if ((fn = RT.get(this.fnMap,"setSeed")) != null) {

        ((IFn) fn).invoke(this,seed);

    } else {

        super.setSeed(seed);

    }

}

public void setSeed(long seed){

    Object fn;
    // Both setSeed overloads use one key, so the function tells them apart by its second argument:
    // a Long here, a byte[] in the other.
    if ((fn = RT.get(this.fnMap,"setSeed")) != null) {

        ((IFn) fn).invoke(this,Numbers.num(seed));

    } else {

        super.setSeed(seed);

    }

}

public DoubleStream doubles(double origin,double bound){

    Object fn;
    return (fn = RT.get(this.fnMap,"doubles")) != null ? (DoubleStream) ((IFn) fn).invoke(this,Double.valueOf(origin),Double.valueOf(bound)) : super.doubles(origin,bound);

}

public IntStream ints(int origin,int bound){

    Object fn;
    return (fn = RT.get(this.fnMap,"ints")) != null ? (IntStream) ((IFn) fn).invoke(this,Integer.valueOf(origin),Integer.valueOf(bound)) : super.ints(origin,bound);

}

public LongStream longs(long origin,long bound){

    Object fn;
    return (fn = RT.get(this.fnMap,"longs")) != null ? (LongStream) ((IFn) fn).invoke(this,Numbers.num(origin),Numbers.num(bound)) : super.longs(origin,bound);

}

public void nextBytes(byte[] bytes,SecureRandomParameters params){

    Object fn;
    // The function's return value is discarded, so any output must be written into bytes. The same
    // function also serves the one-argument nextBytes call.
    if ((fn = RT.get(this.fnMap,"nextBytes")) != null) {

        ((IFn) fn).invoke(this,bytes,params);

    } else {

        super.nextBytes(bytes,params);

    }

}

public DoubleStream doubles(long streamSize,double origin,double bound){

    Object fn;
    return (fn = RT.get(this.fnMap,"doubles")) != null ? (DoubleStream) ((IFn) fn).invoke(this,Numbers.num(streamSize),Double.valueOf(origin),Double.valueOf(bound)) : super.doubles(streamSize,origin,bound);

}

public IntStream ints(long streamSize,int origin,int bound){

    Object fn;
    return (fn = RT.get(this.fnMap,"ints")) != null ? (IntStream) ((IFn) fn).invoke(this,Numbers.num(streamSize),Integer.valueOf(origin),Integer.valueOf(bound)) : super.ints(streamSize,origin,bound);

}

public LongStream longs(long streamSize,long origin,long bound){

    Object fn;
    // This arity passes streamSize, origin and bound as three Longs after this.
    return (fn = RT.get(this.fnMap,"longs")) != null ? (LongStream) ((IFn) fn).invoke(this,Numbers.num(streamSize),Numbers.num(origin),Numbers.num(bound)) : super.longs(streamSize,origin,bound);

}

// Rethrows any throwable, checked or not, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{

    // The cast to T is erased and checks nothing at run time, so the original Throwable propagates
    // unchanged.
    throw (T) thrown;

}
}
