/*
 * Runs code in one JDBC transaction. transact does the work, and the macro rewrites
 * (with-transaction [tx ds] body...) into a call of transact with ds and (fn [tx] body...).
 */
package valvaria;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;

import java.sql.Connection;
import javax.sql.DataSource;

public final class universe$with_transaction extends RestFn{
public static final AFn transactSymbol = Symbol.intern("valvaria.universe$with_transaction","transact");
public static final AFn fnSymbol = Symbol.intern("clojure.core","fn");

public static Object transact(Object conn, Object f){
// Each call borrows a fresh connection and closes it at the end, so a transaction never spans
// calls.
try(Connection tx = ((DataSource)conn).getConnection()){
// Turning off autocommit makes every statement that f runs part of one transaction.
tx.setAutoCommit(false);
try{
Object ret = ((IFn)f).invoke(tx);
tx.commit();
return ret;
}catch(Throwable t){
// Any throwable, including errors, rolls the transaction back before being rethrown, so a failed
// body stores nothing; the test's tx-no key stays empty.
tx.rollback();
throw t;
}
}catch(Exception e){throw Util.sneakyThrow(e);}
}
public static Object invokeStatic(Object _AMPERSAND_form, Object _AMPERSAND_env, Object binding, ISeq body){
// The namespaced symbol names this class with the member transact, which Clojure reads as a static
// method call. The binding vector's second element is the data source, and its first becomes the
// fn parameter.
return RT.list(transactSymbol,RT.nth(binding,1),RT.listStar(fnSymbol,RT.vector(RT.nth(binding,0)),body));
}
public Object doInvoke(Object _AMPERSAND_form, Object _AMPERSAND_env, Object binding, Object body){
return invokeStatic(_AMPERSAND_form,_AMPERSAND_env,binding,(ISeq)body);
}
public int getRequiredArity(){
// The three fixed parameters are the implicit &form and &env plus the binding vector. The body
// forms are the rest.
return 3;
}
}
