(require '[valvaria.universe :as u] '[clojure.java.io :as io])

(def ds (doto (org.postgresql.ds.PGSimpleDataSource.)
          (.setURL (or (System/getenv "UNIVERSE_DB_URL") "jdbc:postgresql://localhost/test?user=postgres"))))
(with-open [c (.getConnection ds)]
  (.execute (.createStatement c) (slurp (io/resource "valvaria/universe.sql"))))

(def listener (u/start-listener! ds))
(def counter (u/make ds "example-counter" {:count 0}))
(println "made example-counter:" @counter)
(add-watch counter :print (fn [_ _ old new] (println "watch:" old "->" new)))
(println "swap! update :count + 5 ->" (swap! counter update :count + 5))
(println "reset! {:count 1} ->" (reset! counter {:count 1}))
(println "ls ->" (u/ls ds))
(println "rm example-counter ->" (u/rm ds "example-counter"))
(println "ls after rm ->" (u/ls ds))
(future-cancel listener)
(shutdown-agents)
