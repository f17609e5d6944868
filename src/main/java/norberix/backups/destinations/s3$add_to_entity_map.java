package norberix.backups.destinations;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Adds the entity to the entity-map under its remote filename (without a leading slash). */
public final class s3$add_to_entity_map extends AFunction {
    public Object invoke(Object entityMap, Object entity) {
        return RT.assoc(entityMap, RT.get(entity, RT.keyword(null, "remote-filename")).toString().replaceAll("^/+", ""), entity);
    }
}
