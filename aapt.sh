#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the build path and links resources with aapt.
# aapt reads the AARs' resources after three rewrites that keep their meaning: <id> tags as <item type="id">,
# framework attributes without a format of their own, and forward @id references as @+id.
set -e
# $1: the build directory (target, or target-whole for the whole-tree compile).
T=${1:-target}
mkdir -p $T/classes $T/generated-sources/r
T=$(cd $T && pwd)
S=''; P=''
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; mkdir -p $d; (cd $d && jar xf ../$(basename $f))
  (cd $T/classes && jar xf $d/classes.jar)
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -path '*values*' | xargs -r sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[a-z|]+" name="android:/<attr name="android:/g'
    find $d/res -name '*.xml' -path '*layout*' | xargs -r sed -i 's/"@id\//"@+id\//g'
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages com.valmerix.class10:com.payu.phonepe$P -F $T/resources.ap_
