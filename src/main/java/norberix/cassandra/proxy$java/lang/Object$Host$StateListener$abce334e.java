/*
 * Implements a Host.StateListener in which each method looks up a function by the method's name in
 * a volatile map and invokes it with this object and the call's arguments. Listener methods with
 * no mapped function throw UnsupportedOperationException. Object methods with no mapped function
 * fall back to the superclass. __updateClojureFnMappings needs the map already set, because it
 * calls cons on it.
 */
package norberix.cassandra.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import com.datastax.driver.core.Host;

public class Object$Host$StateListener$abce334e implements IProxy,Host.StateListener {

/**
 * Volatile, so a map replaced by one thread is seen by threads calling the listener.
 */
private volatile IPersistentMap fnMap;
public void __initClojureFnMappings(IPersistentMap m){
	fnMap = m;
}
public void __updateClojureFnMappings(IPersistentMap m){
	// Consing a map merges its entries, and new keys win: adding {"onUp" f} to {"onUp" g, "onDown"
	// h} yields onUp f and onDown h.
	fnMap = (IPersistentMap) fnMap.cons(m);
}
public IPersistentMap __getClojureFnMappings(){
	return fnMap;
}
public Object clone(){
	try {
		Object e = RT.get(fnMap, "clone");
		return (e != null)?((IFn) e).invoke(this):super.clone();
	} catch (Throwable ex) {
		// Checked exceptions from invoke or super.clone escape unchecked, because clone here
		// declares none.
		throw rethrow(ex);
	}
}
public int hashCode(){
	Object e = RT.get(fnMap, "hashCode");
	// The function must return a Number, and intValue narrows it, for example a Long.
	return (e != null)?((Number) ((IFn) e).invoke(this)).intValue():super.hashCode();
}
public String toString(){
	Object e = RT.get(fnMap, "toString");
	return (e != null)?(String) ((IFn) e).invoke(this):super.toString();
}
public boolean equals(Object obj){
	Object e = RT.get(fnMap, "equals");
	return (e != null)?((Boolean) ((IFn) e).invoke(this, obj)).booleanValue():super.equals(obj);
}
public void onAdd(com.datastax.driver.core.Host host){
	// The function receives this listener and the host, and its return value is discarded.
	Object e = RT.get(fnMap, "onAdd");
	if(e != null){
		((IFn) e).invoke(this, host);
	} else throw new UnsupportedOperationException("onAdd");
}
public void onDown(com.datastax.driver.core.Host host){
	Object e = RT.get(fnMap, "onDown");
	if(e != null){
		((IFn) e).invoke(this, host);
	} else throw new UnsupportedOperationException("onDown");
}
public void onRegister(com.datastax.driver.core.Cluster cluster){
	Object e = RT.get(fnMap, "onRegister");
	if(e != null){
		((IFn) e).invoke(this, cluster);
	} else throw new UnsupportedOperationException("onRegister");
}
public void onRemove(com.datastax.driver.core.Host host){
	Object e = RT.get(fnMap, "onRemove");
	if(e != null){
		((IFn) e).invoke(this, host);
	} else throw new UnsupportedOperationException("onRemove");
}
public void onUnregister(com.datastax.driver.core.Cluster cluster){
	Object e = RT.get(fnMap, "onUnregister");
	if(e != null){
		((IFn) e).invoke(this, cluster);
	} else throw new UnsupportedOperationException("onUnregister");
}
public void onUp(com.datastax.driver.core.Host host){
	Object e = RT.get(fnMap, "onUp");
	if(e != null){
		((IFn) e).invoke(this, host);
	} else throw new UnsupportedOperationException("onUp");
}

// Throws any Throwable unchecked, without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
		// The cast is erased and so never checked, and the original throwable propagates
		// unchanged.
		throw (T)t;
}

}
