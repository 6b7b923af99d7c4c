/*
 * Initializes the Clojure namespace valvaria.universe when the class is loaded. The static block
 * first runs __init0, which fills the static fields with interned Vars, symbols and metadata maps.
 * It then pushes namespace and class-loader bindings and runs load, popping those bindings in a
 * finally block. load switches into the namespace and gives each Var its metadata and a root
 * value, in a fixed order. The state set up here is the Var roots, including a logger and an atom
 * that starts as an empty map; load must run after __init0 because it reads fields that only
 * __init0 assigns.
 */
package valvaria;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class universe__init{
/**
 * Root holds clojure.core/in-ns, which load calls first so that valvaria.universe becomes the
 * current namespace for the steps that follow.
 */
public static Var inNsVar;
public static AFn universeNsSymbol;
public static AFn clojureCoreSymbol;
/**
 * Each Var field from here on is paired with a metadata map that load installs before binding the
 * root; maps carrying :private true mark Vars that Clojure keeps out of refer in other namespaces.
 */
public static Var loggerVar;
public static AFn loggerMeta;
public static Var multiverseVar;
public static AFn multiverseMeta;
/**
 * Root holds clojure.core/atom, used only to build the multiverse value; it has no metadata
 * partner because load never changes its metadata.
 */
public static Var atomVar;
public static Var thawFromStreamVar;
public static AFn thawFromStreamMeta;
public static Var notifyUniverseVar;
public static AFn notifyUniverseMeta;
public static Var startListenerVar;
public static AFn startListenerMeta;
public static Var selectForUpdateVar;
public static AFn selectForUpdateMeta;
public static Var insertOrUpdateVar;
public static AFn insertOrUpdateMeta;
public static Var insertVar;
public static AFn insertMeta;
public static Var withTransactionVar;
public static AFn withTransactionMeta;
public static Var notifyWatchersVar;
public static AFn notifyWatchersMeta;
public static Var updateKeyVar;
public static AFn updateKeyMeta;
public static Var setKeyVar;
public static AFn setKeyMeta;
public static Var makeVar;
public static AFn makeMeta;
public static Var lsVar;
public static AFn lsMeta;
public static Var rmVar;
public static AFn rmMeta;

/**
 * Performs the namespace's top-level steps in order, each Var receiving metadata first and a root
 * second; a Var read before its step still has no root.
 */
public static void load(){
((IFn)inNsVar.getRawRoot()).invoke(universeNsSymbol);
new universe$loading__6789__auto____171().invoke();
// Both symbols are interned in __init0 from different names, so this comparison is false and the
// transaction step runs.
if(!universeNsSymbol.equals(clojureCoreSymbol)){
try{
// runInTransaction can throw checked exceptions; sneakyThrow rethrows them unchanged instead of
// wrapping them.
LockingTransaction.runInTransaction(new universe$fn__7477());
}catch(Exception e){throw clojure.lang.Util.sneakyThrow(e);}
}
{
// setMeta replaces the Var's whole metadata map, so it must come before any step that adds flags
// to that metadata.
Var __refer__12128 = loggerVar;
__refer__12128.setMeta((IPersistentMap)loggerMeta);
// The logger is looked up by the name "com.valvaria" through java.util.logging, so every caller
// asking for that name shares the same Logger instance.
__refer__12128.bindRoot(Logger.getLogger("com.valvaria"));
}
// Called reflectively on the Var's current root, so it must follow bindRoot above; with
// Level.INFO, messages at FINE and below are dropped by this logger.
Reflector.invokeInstanceMethod(loggerVar.getRawRoot(), "setLevel", new Object[]{Level.INFO});
{
Var __refer__12128 = multiverseVar;
__refer__12128.setMeta((IPersistentMap)multiverseMeta);
// The root is the atom itself, created with PersistentArrayMap.EMPTY as its starting value, so its
// contents can change without rebinding the Var.
__refer__12128.bindRoot(((IFn)atomVar.getRawRoot()).invoke(PersistentArrayMap.EMPTY));
}
{
Var __refer__12128 = thawFromStreamVar;
__refer__12128.setMeta((IPersistentMap)thawFromStreamMeta);
__refer__12128.bindRoot(new universe$thaw_from_stream());
}
{
Var __refer__12128 = notifyUniverseVar;
__refer__12128.setMeta((IPersistentMap)notifyUniverseMeta);
__refer__12128.bindRoot(new universe$notify_universe());
}
{
Var __refer__12128 = startListenerVar;
__refer__12128.setMeta((IPersistentMap)startListenerMeta);
__refer__12128.bindRoot(new universe$start_listener_BANG_());
}
{
Var __refer__12128 = selectForUpdateVar;
__refer__12128.setMeta((IPersistentMap)selectForUpdateMeta);
__refer__12128.bindRoot(new universe$select_for_update());
}
{
Var __refer__12128 = insertOrUpdateVar;
__refer__12128.setMeta((IPersistentMap)insertOrUpdateMeta);
__refer__12128.bindRoot(new universe$insert_or_update());
}
{
Var __refer__12128 = insertVar;
__refer__12128.setMeta((IPersistentMap)insertMeta);
__refer__12128.bindRoot(new universe$insert());
}
{
Var __refer__12128 = withTransactionVar;
__refer__12128.setMeta((IPersistentMap)withTransactionMeta);
__refer__12128.bindRoot(new universe$with_transaction());
}
withTransactionVar.setMacro();
{
Var __refer__12128 = notifyWatchersVar;
__refer__12128.setMeta((IPersistentMap)notifyWatchersMeta);
__refer__12128.bindRoot(new universe$notify_watchers());
}
{
Var __refer__12128 = updateKeyVar;
__refer__12128.setMeta((IPersistentMap)updateKeyMeta);
__refer__12128.bindRoot(new universe$update_key());
}
{
Var __refer__12128 = setKeyVar;
__refer__12128.setMeta((IPersistentMap)setKeyMeta);
__refer__12128.bindRoot(new universe$set_key());
}
// These two run only after update-key and set-key have roots, and before make, ls and rm are
// bound.
new universe$fn__7568().invoke();
new universe$fn__7570().invoke();
{
Var __refer__12128 = makeVar;
__refer__12128.setMeta((IPersistentMap)makeMeta);
__refer__12128.bindRoot(new universe$make());
}
{
Var __refer__12128 = lsVar;
__refer__12128.setMeta((IPersistentMap)lsMeta);
__refer__12128.bindRoot(new universe$ls());
}
{
Var __refer__12128 = rmVar;
__refer__12128.setMeta((IPersistentMap)rmMeta);
__refer__12128.bindRoot(new universe$rm());
}
}
/**
 * Creates or looks up each Var with RT.var, which interns it in the named namespace, and builds
 * the metadata maps of :private, :arglists, :line, :column and :file that load applies. It only
 * assigns fields and binds no roots.
 */
public static void __init0(){
/* in-ns */
inNsVar = RT.var("clojure.core","in-ns");
/* universe-ns-symbol */
universeNsSymbol = Symbol.intern(null,"valvaria.universe");
/* clojure-core-symbol */
clojureCoreSymbol = Symbol.intern(null,"clojure.core");
/* logger */
loggerVar = RT.var("valvaria.universe","logger");
/* ^:private logger */
loggerMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "line"),17
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* multiverse */
multiverseVar = RT.var("valvaria.universe","multiverse");
/* ^:private multiverse */
multiverseMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "line"),20
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* atom */
atomVar = RT.var("clojure.core","atom");
/* thaw-from-stream */
thawFromStreamVar = RT.var("valvaria.universe","thaw-from-stream");
/* ^:private thaw-from-stream */
thawFromStreamMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
  ,RT.keyword(null, "line"),22
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* notify-universe */
notifyUniverseVar = RT.var("valvaria.universe","notify-universe");
/* ^:private notify-universe */
notifyUniverseMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "client-id"),Symbol.intern(null, "key")))}))
  ,RT.keyword(null, "line"),29
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* start-listener! */
startListenerVar = RT.var("valvaria.universe","start-listener!");
/* start-listener! */
startListenerMeta = (AFn) (
 RT.map(
  RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-source"))}))
  ,RT.keyword(null, "line"),42
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* select-for-update */
selectForUpdateVar = RT.var("valvaria.universe","select-for-update");
/* ^:private select-for-update */
selectForUpdateMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "k"),Symbol.intern(null, "tx"))}))
  ,RT.keyword(null, "line"),70
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* insert-or-update */
insertOrUpdateVar = RT.var("valvaria.universe","insert-or-update");
/* ^:private insert-or-update */
insertOrUpdateMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "client-id"),Symbol.intern(null, "key"),Symbol.intern(null, "value"),Symbol.intern(null, "tx"))}))
  ,RT.keyword(null, "line"),81
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* insert */
insertVar = RT.var("valvaria.universe","insert");
/* ^:private insert */
insertMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "k"),Symbol.intern(null, "v"),Symbol.intern(null, "conn"))}))
  ,RT.keyword(null, "line"),99
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* with-transaction */
withTransactionVar = RT.var("valvaria.universe","with-transaction");
/* with-transaction */
withTransactionMeta = (AFn) (
 RT.map(
  RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "tx"),Symbol.intern(null, "conn")),Symbol.intern(null, "&"),Symbol.intern(null, "body"))}))
  ,RT.keyword(null, "line"),110
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* notify-watchers */
notifyWatchersVar = RT.var("valvaria.universe","notify-watchers");
/* ^:private notify-watchers */
notifyWatchersMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),Symbol.intern(null, "old"),Symbol.intern(null, "new"))}))
  ,RT.keyword(null, "line"),125
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* update-key */
updateKeyVar = RT.var("valvaria.universe","update-key");
/* ^:private update-key */
updateKeyMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),Symbol.intern(null, "state"),Symbol.intern(null, "f"),Symbol.intern(null, "&"),Symbol.intern(null, "args"))}))
  ,RT.keyword(null, "line"),129
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* set-key */
setKeyVar = RT.var("valvaria.universe","set-key");
/* ^:private set-key */
setKeyMeta = (AFn) (
 RT.map(
  RT.keyword(null, "private"),Boolean.TRUE
  ,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),Symbol.intern(null, "state"),Symbol.intern(null, "new-val"))}))
  ,RT.keyword(null, "line"),145
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* make */
makeVar = RT.var("valvaria.universe","make");
/* make */
makeMeta = (AFn) (
 RT.map(
  RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"),Symbol.intern(null, "args"))}))
  ,RT.keyword(null, "line"),227
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* ls */
lsVar = RT.var("valvaria.universe","ls");
/* ls */
lsMeta = (AFn) (
 RT.map(
  RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "conn"))}))
  ,RT.keyword(null, "line"),244
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
/* rm */
rmVar = RT.var("valvaria.universe","rm");
/* rm */
rmMeta = (AFn) (
 RT.map(
  RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "conn"),Symbol.intern(null, "key"))}))
  ,RT.keyword(null, "line"),252
  ,RT.keyword(null, "column"),1
  ,RT.keyword(null, "file"),"valvaria/universe.clj"
 ));
}static{
// Must run before load, since load dereferences every field set here; reversing the order would
// give a NullPointerException on inNsVar.
__init0();
// Pushes thread bindings for the current namespace and the class loader of this class, so that the
// set! of *ns* inside load has a binding to change.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("valvaria.universe__init").getClassLoader());
// The finally block pops the bindings pushed above even when load throws, so the loading thread's
// *ns* and loader bindings are restored either way.
try{load();}finally{Var.popThreadBindings();}}}
