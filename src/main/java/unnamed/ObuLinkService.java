/*
 * Concrete subclass of LinkService with an empty body.
 */
package unnamed;

import com.midero.obuservicebase.base.LinkService;

public final class ObuLinkService extends LinkService {
}
