/*
 * Subclass of BaseSingleModel that passes null to its superclass constructor.
 */
package app.face;

import com.faceunity.core.model.BaseSingleModel;

public final class FaceModel extends BaseSingleModel {

  protected FaceModel() {
    super(null);
  }

}
