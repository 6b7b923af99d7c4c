CREATE TABLE IF NOT EXISTS universe (key text PRIMARY KEY, value bytea NOT NULL);
