/*
 * Chains Transformations: transform passes each step's output to the next in constructor order.
 * getId joins the step ids into one string, which is built once and cached.
 */
package image.codec;

import com.bumptech.glide.load.engine.Resource;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation implements Transformation {
   private String cachedId;
   private final Collection transformations;

   public MultiTransformation(Transformation... transformations) {
      // An empty chain is rejected, so transform runs at least one step.
      if(transformations.length < 1) {
         throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
      } else {
         // Arrays.asList wraps the given array without copying it.
         this.transformations = Arrays.asList(transformations);
      }
   }

   @Override
   public String getId() {
      // Built on the first call and reused afterward, so later changes in the step ids are not
      // seen.
      if(this.cachedId == null) {
         StringBuilder builder = new StringBuilder();
         Iterator iterator = this.transformations.iterator();

         while(iterator.hasNext()) {
            builder.append(((Transformation)iterator.next()).getId());
         }

         this.cachedId = builder.toString();
      }

      return this.cachedId;
   }

   @Override
   public Resource transform(Resource resource, int outWidth, int outHeight) {
      Resource previous = resource;
      Iterator iterator = this.transformations.iterator();

      while(iterator.hasNext()) {
         Resource transformed = ((Transformation)iterator.next()).transform(previous, outWidth, outHeight);
         // Intermediate results that are neither the input nor the new output are released
         if(previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
            previous.recycle();
         }

         previous = transformed;
      }

      return previous;
   }
}
