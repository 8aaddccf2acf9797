package unnamed;

import java.util.Iterator;

public final class IterableView
  extends NodeMapCollection
{
  public final NodeMap map;

  public IterableView(NodeMap map)
  {
    super(map, null);
    this.map = map;
  }
  
  @Override
  public final Iterator iterator()
  {
    // Each call builds a new iterator, so separate iterations do not share position.
    NodeMapIterator iterator = new NodeMapIterator(map, null);
    return iterator;
  }

  public IterableView(NodeMap map, NodeMapAccess access)
  {
    this(map);
  }
}
