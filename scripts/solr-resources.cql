-- The table where DSE Search keeps each core's resources (schema.xml, solrconfig.xml), made on the local Cassandra.
CREATE KEYSPACE IF NOT EXISTS solr_admin WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1};
CREATE TABLE IF NOT EXISTS solr_admin.solr_resources (core_name text, resource_name text, resource_value blob, PRIMARY KEY ((core_name, resource_name)));
