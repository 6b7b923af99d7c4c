/*
 * Integration tests that drive the universe namespace through Clojure's eval against a Postgres
 * database, taken from UNIVERSE_DB_URL or a local default. Setup runs the schema script and
 * defines helpers in the evaluating namespace. Every test key carries a random per-run prefix, and
 * teardown deletes the rows with that prefix. The helpers read and write rows directly, with the
 * write acting as another client, so tests can compare a Universe's cached value with what is
 * stored.
 */
package valvaria;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import static org.junit.Assert.*;

public class UniverseTest{
static final IFn EVAL = Clojure.var("clojure.core","eval");
static final IFn READ = Clojure.var("clojure.core","read-string");

static Object clj(String code){
// Wrapping the code in do lets one string hold several forms, and the value of the last form is
// returned.
return EVAL.invoke(READ.invoke("(do " + code + ")"));
}

@BeforeClass
public static void setUp(){
String url = System.getenv().getOrDefault("UNIVERSE_DB_URL","jdbc:postgresql://localhost/test?user=postgres");
// stored reads a row, write upserts and notifies under a given client id, and forget drops a key
// from the multiverse cache so the next make reloads it.
clj("(require '[valvaria.universe :as u] '[clojure.java.io :as io])"
+ "(def ds (doto (org.postgresql.ds.PGSimpleDataSource.) (.setURL \"" + url + "\")))"
+ "(with-open [c (.getConnection ds)] (.execute (.createStatement c) (slurp (io/resource \"valvaria/universe.sql\"))))"
+ "(def p \"test-" + UUID.randomUUID() + "-\")"
+ "(defn stored [k] (u/with-transaction [tx ds] (#'u/select-for-update (str p k) tx)))"
+ "(defn write [client k v] (u/with-transaction [tx ds] (#'u/insert-or-update client (str p k) v tx)))"
+ "(defn forget [k] (swap! @#'u/multiverse dissoc (str p k)))");
}

@AfterClass
public static void tearDown(){
// Removes only rows with this run's prefix and leaves other data in the table alone.
clj("(doseq [k (u/ls ds) :when (.startsWith k p)] (u/rm ds k))");
}

@Test
public void requireLoadsTheNamespace(){
assertEquals(true,clj("(contains? (loaded-libs) 'valvaria.universe)"));
// with-transaction must carry macro metadata.
assertEquals(true,clj("(:macro (meta #'u/with-transaction))"));
// Checks that Universe was imported into the namespace.
assertEquals(valvaria.universe.Universe.class,clj("(ns-resolve 'valvaria.universe 'Universe)"));
}

@Test
public void makeStoresNewKeysAndKeepsStoredOnes(){
// The second make passes 2 but gets the cached object, whose value stays {:a 1}.
assertEquals(clj("[{:a 1} {:a 1} true]"),clj("(let [x (u/make ds (str p \"new\") {:a 1})] [@x (stored \"new\") (identical? x (u/make ds (str p \"new\") 2))])"));
// Another client stored :theirs first, so the initial :mine is ignored.
assertEquals(clj("[:theirs :theirs]"),clj("(write \"other\" \"old\" :theirs) (let [x (u/make ds (str p \"old\") :mine)] [@x (stored \"old\")])"));
}

@Test
public void swapAndResetStoreTheValue(){
// 10 plus 1 and 2 gives 13, both cached and stored.
assertEquals(clj("[13 13 13]"),clj("(let [x (u/make ds (str p \"swap\") 10)] [(swap! x + 1 2) @x (stored \"swap\")])"));
// After forget, make with no initial value reloads :r from the database.
assertEquals(clj("[:r :r]"),clj("(reset! (u/make ds (str p \"swap\")) :r) (forget \"swap\") [@(u/make ds (str p \"swap\")) (stored \"swap\")]"));
}

@Test
public void watchesAndValidators(){
// The watch sees only the change from 1 to 2. After removal, the second inc to 3 goes unseen, and
// the number? validator rejects the string, leaving 3 both cached and stored.
assertEquals(clj("[[[:w true 1 2]] [3 3]]"),clj("(let [x (u/make ds (str p \"watch\") 1) seen (atom [])]"
+ "(add-watch x :w (fn [k r o n] (swap! seen conj [k (identical? r x) o n])))"
+ "(swap! x inc) (remove-watch x :w) (swap! x inc) (set-validator! x number?)"
+ "[@seen (try (swap! x str) (catch IllegalStateException e [@x (stored \"watch\")]))])"));
}

@Test
public void lsListsAndRmRemoves(){
// ls sorts, so ls-a comes first although it was created second. The second rm finds no row and
// returns false.
assertEquals(clj("[(mapv #(str p %) [\"ls-a\" \"ls-b\"]) true false [(str p \"ls-b\")]]"),
clj("(u/make ds (str p \"ls-b\") 1) (u/make ds (str p \"ls-a\") 2)"
+ "(let [mine #(filterv (fn [k] (.startsWith k (str p \"ls-\"))) (u/ls ds))]"
+ "[(mine) (u/rm ds (str p \"ls-a\")) (u/rm ds (str p \"ls-a\")) (mine)])"));
}

@Test
public void withTransactionCommitsOrRollsBack(){
// A normal body commits and returns its value. A throw rolls back, so tx-no reads nil.
assertEquals(clj("[:body 1 nil]"),clj("[(u/with-transaction [tx ds] (#'u/insert-or-update \"other\" (str p \"tx-ok\") 1 tx) :body)"
+ "(stored \"tx-ok\")"
+ "(try (u/with-transaction [tx ds] (#'u/insert-or-update \"other\" (str p \"tx-no\") 1 tx) (throw (ex-info \"no\" {})))"
+ "(catch clojure.lang.ExceptionInfo e (stored \"tx-no\")))]"));
}

@Test
public void listenerAppliesOtherClientsChanges() throws Exception{
// start-listener! returns the future, which the finally block cancels.
Object listener = clj("(def seen (atom [])) (def x (u/make ds (str p \"listen\") 0))"
+ "(add-watch x :w (fn [k r o n] (swap! seen conj [o n]))) (u/start-listener! ds)");
try{
// The pause gives the listener time to run LISTEN before the write, because notifications sent
// earlier are not delivered to it.
Thread.sleep(1000);
clj("(write \"other\" \"listen\" 42)");
// Polls up to 50 times at 100-millisecond intervals for the change to arrive.
for(int i = 0; i < 50 && !Long.valueOf(42).equals(clj("@x")); i++) Thread.sleep(100);
assertEquals(clj("[42 [[0 42]]]"),clj("[@x @seen]"));
// A write under this process's own client id must be ignored, so the cached value and the watch
// log stay unchanged after the wait.
clj("(write @#'u/client-id \"listen\" 43)");
Thread.sleep(1500);
assertEquals(clj("[42 [[0 42]]]"),clj("[@x @seen]"));
}finally{
((java.util.concurrent.Future)listener).cancel(true);
}
}

@Test
public void secureRandomProxyIsTheProjectsClass() throws Exception{
// Builds a SecureRandom proxy in the taoensso.encore namespace with only the no-argument nextInt
// overridden.
SecureRandom r = (SecureRandom)clj("(binding [*ns* (the-ns 'taoensso.encore)] (eval '(proxy [java.security.SecureRandom] [] (nextInt ([] 7)))))");
// Expects the proxy's class to be exactly this named class.
assertEquals(taoensso.encore.proxy$java.security.SecureRandom$ff19274a.class,r.getClass());
assertEquals(7,r.nextInt());
byte[] bytes = new byte[32];
r.nextBytes(bytes);
// Inherited methods still give random output: 32 bytes that are not all zero, and two longs that
// differ.
assertFalse(Arrays.equals(new byte[32],bytes));
assertNotEquals(r.nextLong(),r.nextLong());
// Serialising the proxy must fail with NotSerializableException.
assertThrows(NotSerializableException.class,() -> new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(r));
}
}
